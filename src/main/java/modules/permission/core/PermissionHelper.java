/*
 * Static entry point only: the private constructor blocks instances, and each call to with makes a
 * new PermissionBuilder, so two requests never share state.
 */
package modules.permission.core;

import androidx.fragment.app.FragmentActivity;

import modules.permission.core.request.PermissionBuilder;

/**
 * Entry point of the permission module: {@code PermissionHelper.with(activity)} gives a request to set up and
 * {@link PermissionBuilder#start() start}.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static PermissionBuilder with(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }
}
