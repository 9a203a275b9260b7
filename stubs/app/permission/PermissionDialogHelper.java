// Stand-in for the ad service's start-up permission prompt: it shows nothing.
package app.permission;

import androidx.fragment.app.FragmentActivity;

public final class PermissionDialogHelper {
    public static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();

    public void requestPermissions(FragmentActivity activity) {
    }
}
