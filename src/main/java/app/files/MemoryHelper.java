/*
 * Wraps ActivityManager: one method reads free memory into a MemoryInfo, and the other walks the
 * installed apps and asks the system to kill each third-party app's background processes. Neither
 * keeps any state.
 */
package app.files;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The device's memory: how much is free, and freeing more by stopping other apps that run in the background.
 */
public final class MemoryHelper {

    /** Bytes of memory the system has free now. */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memoryInfo in place, and availMem is given in bytes.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /** Stops the background processes of every installed app that is not a system app nor this one. */
    public static void killBackgroundApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // A clear FLAG_SYSTEM bit marks a non-system app, and this app's own package is
            // skipped; killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
            // reaches only processes in the background.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
    }
}
