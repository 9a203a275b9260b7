/*
 * Holds three values fixed at construction; data may be any object, including null.
 */
package app.dynamic.dialog.config.model.action;

/**
 * One step of a permission guide dialog: its kind, the setting it leads to and the data it carries.
 */
public class DialogAction {
    public final int type;
    public final int target;
    public final Object data;

    public DialogAction(int type, int target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
