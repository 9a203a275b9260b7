/*
 * Stored on the dialog model by DialogBuilder.setButtonType; BOTH asks for positive and negative.
 */
package ui.dialog.alert.builder.model;

/**
 * Which buttons a dialog shows.
 */
public enum ButtonType {
    POSITIVE,
    NEGATIVE,
    BOTH
}
