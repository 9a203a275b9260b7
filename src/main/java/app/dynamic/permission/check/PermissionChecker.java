/*
 * Answers permission questions through PackageManager checks, AppOpsManager modes and the secure
 * settings, without asking the user or changing anything. hasPermission loops over the storage
 * permissions and asks isGranted for each. For all-files access, isGranted reads the app-op mode
 * before falling back to the usual permission check. The other methods each test one grant on
 * their own.
 */
package app.dynamic.permission.check;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

import app.files.PackageHelper;
import app.util.DeviceInfo;
import modules.permission.core.type.PermissionFlags;

/**
 * Tells whether permissions and the settings-screen grants the app needs are in place.
 */
public final class PermissionChecker {
    /** The vendor's app-ops code for starting screens from the background. */
    private static final int OP_BACKGROUND_START = 10021;

    private PermissionChecker() {
    }

    /** Whether the app holds the storage permissions its cleaning features need. */
    public static boolean hasPermission(Context context) {
        // If the flag set yields no permissions, the loop never runs and the result is true.
        for (String permission : PermissionFlags.toPermissions(PermissionFlags.STORAGE)) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether one permission is granted; all-files access is read from its switch in the settings. */
    public static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            // Below Android 11 there is no all-files access switch, so it counts as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return true;
            }
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                    context.getPackageName());
            // MODE_DEFAULT means the switch was never set, so the result falls through to the
            // permission check; any other mode decides alone, for example MODE_IGNORED gives
            // false.
            if (mode != AppOpsManager.MODE_DEFAULT) {
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission is granted on a settings screen rather than asked for at runtime. */
    public static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    /** Whether the user has switched on the given accessibility service of this app. */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> serviceClass) {
        // The setting holds flattened component names separated by ':'; null or empty means no
        // service is on.
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, serviceClass);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            // unflattenFromString returns null for a malformed entry, and null equals no
            // component, so that entry is skipped.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app may read the usage of the other apps (the app list). */
    public static boolean hasUsageStats(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // With the default mode, the usage-stats permission check decides instead.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return isGranted(context, Manifest.permission.PACKAGE_USAGE_STATS);
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasNotificationAccess(Context context) {
        return PackageHelper.isAccessibilityServiceEnabled(context);
    }

    public static boolean canDrawOverlays(Context context) {
        // Settings.canDrawOverlays exists only from Android 6; DeviceChecker.isPermissionGranted
        // checks the version before calling this.
        return Settings.canDrawOverlays(context);
    }

    /** Whether the vendor's own permission to start screens from the background is given; true where there is none. */
    public static boolean hasOpsPermission(Context context) {
        // Devices without the vendor op count as granted.
        if (!DeviceInfo.isOpsSupported()) {
            return true;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The int-coded checkOpNoThrow is a hidden method reached by reflection; if lookup or
            // invoke fails, the result is false.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(appOps, OP_BACKGROUND_START, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
