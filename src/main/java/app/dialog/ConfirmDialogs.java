/*
 * Two factories for confirm dialogs built with DialogBuilder; both set a red positive button and
 * make the dialog non-cancelable. When a callback is given, every action goes to it. Without one,
 * only the negative action does anything: it finishes the activity, and the resource-based variant
 * first posts IndexedPair code 1051.
 */
package app.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.pair.IndexedPair;

import ui.dialog.alert.builder.DialogBuilder;
import ui.dialog.alert.builder.DialogHelper;
import ui.dialog.alert.builder.callback.common.ActionCallback;
import ui.dialog.alert.builder.model.DialogAction;
import ui.dialog.alert.builder.model.DialogStyle;

import org.greenrobot.eventbus.EventBus;

public class ConfirmDialogs {

    // ---------------- 通用确认弹窗 ----------------

    public static DynamicDialogFragment showConfirm(
            final Activity activity,
            String title,
            DialogHelper body,
            ActionCallback<DialogAction> onClick) {
        // Takes a ready DialogHelper as the body; both button labels are decoded strings.
        DialogBuilder builder =
                DialogBuilder.create(title);
        builder.setContent(body);
        builder.setPositiveStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCancelable(false);
        // A non-null onClick receives every action, NEGATIVE included, so the activity is then not
        // finished here. With a null onClick, actions other than NEGATIVE are ignored.
        builder.setOnActionListener(action -> {
            if (onClick != null) {
                onClick.invoke(action);
            } else {
                switch (action) {
                    case NEGATIVE:
                        activity.finish();
                        break;
                }
            }
        });
        // The cast fails if build returns anything other than a DynamicDialogFragment.
        return (DynamicDialogFragment) builder.build();
    }

    // ---------------- 带标题/内容/按钮的确认弹窗 ----------------

    public static DynamicDialogFragment showFromResources(
            final Activity activity,
            int titleRes, int contentRes,
            int positiveRes, int negativeRes,
            ActionCallback<DialogAction> onClick) {
        // Resolves all four string resource ids through the activity, and wraps the content text
        // in a new DialogHelper.
        DialogBuilder builder =
                DialogBuilder.create(activity.getString(titleRes));
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addText(activity.getString(contentRes));
        builder.setContent(dialogHelper);
        builder.setPositiveStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
        builder.setPositiveText(activity.getString(positiveRes));
        builder.setNegativeText(activity.getString(negativeRes));
        builder.setCancelable(false);
        builder.setOnActionListener(action -> {
            if (onClick != null) {
                onClick.invoke(action);
            } else {
                switch (action) {
                    case NEGATIVE:
                        // Posted before finish(), with the pair (1, 1).
                        EventBus.getDefault().post(new IndexedPair<>(1051, new Pair<>(1, 1)));
                        activity.finish();
                        break;
                }
            }
        });
        return (DynamicDialogFragment) builder.build();
    }
}
