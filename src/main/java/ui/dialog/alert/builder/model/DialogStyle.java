package ui.dialog.alert.builder.model;

/**
 * Look of a dialog button; a button with no style keeps the theme's look.
 */
public enum DialogStyle {
    /** Positive button drawn in red, for actions that remove or stop something. */
    FRAMEWORK_DIALOG_POSITIVE_RED
}
