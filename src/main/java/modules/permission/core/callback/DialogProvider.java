/*
 * PermissionBuilder sets the returned dialog's action listener: the positive action opens the
 * settings screen and any other action denies.
 */
package modules.permission.core.callback;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import java.util.List;

/**
 * A caller's own dialog, shown before a request sends the user to a settings screen; it gets the permissions
 * still missing.
 */
public interface DialogProvider {
    DynamicDialogFragment create(List<String> permissions);
}
