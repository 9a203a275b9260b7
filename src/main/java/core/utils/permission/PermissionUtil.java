/*
 * Tests whether every permission in a list is granted right now, either from a Context or from a
 * Fragment's context.
 */
package core.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class PermissionUtil {

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted; with no permissions given, the answer
        // is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Same as {@link #hasPermissions(Context, String...)} for a fragment; false while it is not attached. */
    public static boolean hasPermissionsInFragment(Fragment fragment, String... permissions) {
        Context context = fragment.getContext();
        return context != null && hasPermissions(context, permissions);
    }
}
