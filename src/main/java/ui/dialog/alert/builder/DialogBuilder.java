/*
 * Collects a dialog's settings into one DialogUiModel through chained setters, each returning the
 * same builder. build hands that model to DynamicDialogFragment.newInstance together with the
 * button listener. The body comes from a DialogHelper, whose lines are copied in at the moment
 * setContent is called.
 */
package ui.dialog.alert.builder;

import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.dynamic.uicomponents.model.DialogUiModel;

import ui.dialog.alert.builder.callback.common.ActionCallback;
import ui.dialog.alert.builder.model.ButtonType;
import ui.dialog.alert.builder.model.DialogAction;
import ui.dialog.alert.builder.model.DialogStyle;

/**
 * Builds a {@link DynamicDialogFragment} from a title, body lines and up to two buttons.
 */
public class DialogBuilder {
    /**
     * Filled in by every setter and passed to the fragment in build; calling build twice passes
     * this same model instance both times.
     */
    private final DialogUiModel model = new DialogUiModel();
    /**
     * Kept outside the model and attached to the fragment only in build; it stays null when
     * setOnActionListener is never called.
     */
    private ActionCallback<DialogAction> listener;

    private DialogBuilder(String title) {
        model.title = title;
    }

    public static DialogBuilder create(String title) {
        return new DialogBuilder(title);
    }

    /** Picture shown above the title (a drawable or mipmap id). */
    public DialogBuilder setTitle(int iconRes) {
        model.iconRes = iconRes;
        return this;
    }

    public DialogBuilder setContent(DialogHelper content) {
        // Cleared first, so a second setContent call replaces the earlier lines instead of adding
        // to them.
        model.content.clear();
        model.content.addAll(content.getLines());
        return this;
    }

    public DialogBuilder setPositiveStyle(DialogStyle style) {
        model.positiveStyle = style;
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        model.positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeText(String text) {
        model.negativeText = text;
        return this;
    }

    public DialogBuilder setButtonType(ButtonType buttonType) {
        model.buttonType = buttonType;
        return this;
    }

    /** Whether the back key closes the dialog. */
    public DialogBuilder setCancelable(boolean cancelable) {
        model.cancelable = cancelable;
        return this;
    }

    /** Whether a touch outside the dialog closes it (only while it is cancelable). */
    public DialogBuilder setOutsideCancelable(boolean outsideCancelable) {
        model.outsideCancelable = outsideCancelable;
        return this;
    }

    /** Whether tapping a button closes the dialog before the listener runs. */
    public DialogBuilder setAutoDismiss(boolean autoDismiss) {
        model.autoDismiss = autoDismiss;
        return this;
    }

    public DialogBuilder setOnActionListener(ActionCallback<DialogAction> listener) {
        this.listener = listener;
        return this;
    }

    public BaseDialogFragment<DialogUiModel> build() {
        DynamicDialogFragment fragment = DynamicDialogFragment.newInstance(model);
        // Set on the returned fragment after newInstance, so the listener the builder holds at
        // build time is the one used.
        fragment.setOnActionListener(listener);
        return fragment;
    }
}
