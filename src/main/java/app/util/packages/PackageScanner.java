/*
 * Lists the installed packages and keeps those without FLAG_SYSTEM.
 */
package app.util.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the apps installed on the device.
 */
public final class PackageScanner {

    /** The package names of the apps the user installed (system apps left out). */
    public static List<String> getNonSystemPackages(Context context) {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // Updated system apps keep FLAG_SYSTEM and stay out. The calling app is normally in
            // the result, which is why PackageHelper skips it.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }
}
