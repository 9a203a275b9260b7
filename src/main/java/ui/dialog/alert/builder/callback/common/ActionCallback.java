/*
 * Single-method callback; DialogBuilder hands one typed by DialogAction to the built fragment.
 */
package ui.dialog.alert.builder.callback.common;

/**
 * Receives the value a dialog hands back, e.g. the button that was tapped.
 */
public interface ActionCallback<T> {
    void invoke(T value);
}
