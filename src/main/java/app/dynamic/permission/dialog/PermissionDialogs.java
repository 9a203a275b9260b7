/*
 * Builds a guide dialog through DialogBuilder from a title resource and a DialogHelper body.
 */
package app.dynamic.permission.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import ui.dialog.alert.builder.DialogBuilder;
import ui.dialog.alert.builder.DialogHelper;

/**
 * The guide dialogs shown before the user is sent to a settings screen for a permission.
 */
public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    public static DynamicDialogFragment create(Activity activity, int titleRes, DialogHelper content) {
        // The cast throws ClassCastException if build returns some other dialog type.
        return (DynamicDialogFragment) DialogBuilder.create(activity.getString(titleRes)).setContent(content).build();
    }
}
