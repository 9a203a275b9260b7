/*
 * Collects body lines in call order for DialogBuilder.setContent; addAction adds its text as one
 * more line.
 */
package ui.dialog.alert.builder;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.dialog.config.model.action.DialogAction;

/**
 * The body of a dialog: lines of text shown one under the other.
 */
public class DialogHelper {
    private final List<String> lines = new ArrayList<>();

    public static DialogHelper create() {
        return new DialogHelper();
    }

    public DialogHelper addText(String text) {
        lines.add(text);
        return this;
    }

    /** A line naming a step of a permission guide. */
    public DialogHelper addAction(String text, DialogAction action) {
        return addText(text);
    }

    /**
     * Returns the list itself, not a copy, so later adds to the helper change what callers got
     * back.
     */
    public List<String> getLines() {
        return lines;
    }
}
