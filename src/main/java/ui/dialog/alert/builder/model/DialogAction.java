/*
 * Value the builder's ActionCallback receives, naming the positive or negative button tapped.
 */
package ui.dialog.alert.builder.model;

/**
 * The button of a dialog that was tapped.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
