/*
 * Static checks on the device's manufacturer name and Android version.
 */
package app.util;

import android.os.Build;

/**
 * What the device's maker adds to Android.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Whether the maker's system has its own app-ops permissions on top of Android's. */
    public static boolean isOpsSupported() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether the maker's system is from before Android 8, whose settings screens the guides describe differently. */
    public static boolean isLegacyVendor() {
        // True only for that maker below API 26: API 25 gives true and API 26 gives false. Other
        // makers always give false.
        return isOpsSupported() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
