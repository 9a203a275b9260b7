/*
 * Static helpers that keep the app's task state in preferences through PrefsHelper: the
 * memory-clean toggle, the freed size, the risk-clearing times, the volume boost flag and the
 * cool/clean times. They also check and request storage access, count how many protections are
 * granted, and read a temperature from the kernel's thermal files or the battery broadcast. Every
 * method works from the Context passed in and holds no state of its own.
 */
package app.cleaner.core.util.storage.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.BatteryManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import app.dynamic.permission.check.PermissionChecker;
import app.files.DeviceChecker;
import app.files.PrefsHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The app's own state of its jobs: what has been started, finished and granted.
 */
public final class AppAuthUtils {
    public static final String CPU_COOLED_KEY = "cpu_cooled_time";
    public static final String MEMORY_CLEANED_KEY = "memory_cleaned_time";
    private static final String MEMORY_CLEAN_STATE_KEY = "memory_clean_state";
    private static final String FIRST_VIRUS_CLEARED_KEY = "first_virus_cleared_time";
    private static final String SECOND_VIRUS_CLEARED_KEY = "second_virus_cleared_time";
    private static final String MEMORY_FREED_SIZE_KEY = "memory_freed_size";
    private static final String VOLUME_BOOSTED_KEY = "volume_boosted";
    /** Shown when the device reports no temperature at all. */
    private static final float DEFAULT_CPU_TEMPERATURE = 40f;
    /**
     * Passed to requestPermissions; the activity receives the answer in onRequestPermissionsResult
     * under this code.
     */
    private static final int STORAGE_REQUEST_CODE = 6;

    /** Memory is cleaned on every other request: a started clean leaves the next request on the result page. */
    public static boolean shouldCleanMemory(Context context) {
        // The default false makes the first call return true. The stored value must be a Boolean,
        // or the cast fails.
        return !(Boolean) PrefsHelper.getPref(context, MEMORY_CLEAN_STATE_KEY, false);
    }

    public static void setMemoryCleanState(Context context, boolean cleaning) {
        PrefsHelper.putPref(context, MEMORY_CLEAN_STATE_KEY, cleaning);
    }

    /** True once the user has granted the storage access that the WeChat clean-up needs. */
    public static boolean isWxAuthorized(Context context) {
        // This and the other two access checks all test the same storage access, so granting it
        // once satisfies all three.
        return hasStorageAccess(context);
    }

    public static void requestWxAuthorization(Context context) {
        requestStorageAccess(context);
    }

    /** True once the user has granted the storage access that the QQ clean-up needs. */
    public static boolean isQqAuthorized(Context context) {
        return hasStorageAccess(context);
    }

    public static void requestQqAuthorization(Context context) {
        requestStorageAccess(context);
    }

    /** True once the user has granted the storage access that the picture clean-up needs. */
    public static boolean isPictureAuthorized(Context context) {
        return hasStorageAccess(context);
    }

    public static void requestPictureAuthorization(Context context) {
        requestStorageAccess(context);
    }

    private static boolean hasStorageAccess(Context context) {
        return PermissionChecker.hasPermission(context);
    }

    /** Asks for the access to shared storage that deleting and copying the files there needs. */
    private static void requestStorageAccess(Context context) {
        // Below Android 11 an activity can show the runtime permission dialog. From Android 11 on,
        // the user is sent to the all-files-access settings screen. Below 11 with a non-activity
        // context, the app details screen is opened instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
            return;
        }
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from any other context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The CPU's temperature in degrees Celsius: from the kernel's thermal zones (a CPU zone first), else the battery's. */
    public static float getCpuTemperature(Context context) {
        float zoneTemperature = 0f;
        // listFiles returns null if the directory is missing or cannot be read, which leads
        // straight to the battery fallback.
        File[] zones = new File("/sys/class/thermal").listFiles((dir, name) -> name.startsWith("thermal_zone"));
        if (zones != null) {
            for (File zone : zones) {
                float temperature = readTemperature(new File(zone, "temp"));
                String type = readLine(new File(zone, "type"));
                // The first zone whose type contains "cpu" and whose reading is positive wins at
                // once. Otherwise the first positive reading of any zone is kept. For example, a
                // "battery" zone at 35000 is kept as 35.0, and a later "cpu-0" zone at 48000
                // returns 48.0.
                if (temperature > 0 && type != null && type.toLowerCase().contains("cpu")) {
                    return temperature;
                }
                if (temperature > 0 && zoneTemperature == 0f) {
                    zoneTemperature = temperature;
                }
            }
        }
        if (zoneTemperature > 0) {
            return zoneTemperature;
        }
        // Passing a null receiver just returns the last sticky battery broadcast. Its temperature
        // is in tenths of a degree, so 312 becomes 31.2; a missing extra gives 0.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? DEFAULT_CPU_TEMPERATURE : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    private static float readTemperature(File file) {
        String value = readLine(file);
        try {
            // A missing file or unparsable text gives 0, which the caller treats as no reading.
            // Values below 1000 are taken as degrees already, so 45 stays 45 while 45000 becomes
            // 45.0.
            float temperature = value == null ? 0f : Float.parseFloat(value);
            // Most kernels report millidegrees
            return temperature >= 1000 ? temperature / 1000 : temperature;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static String readLine(File file) {
        // Only the first line is read and trimmed. try-with-resources closes the reader on both
        // paths.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /** Bytes of memory that the last memory clean freed. */
    public static void saveFreedSize(Context context, long freedSize) {
        PrefsHelper.putPref(context, MEMORY_FREED_SIZE_KEY, freedSize);
    }

    public static long loadFreedSize(Context context) {
        // The default must be a long literal so that the Long cast also works when nothing is
        // stored.
        return (Long) PrefsHelper.getPref(context, MEMORY_FREED_SIZE_KEY, 0L);
    }

    /** True while the virus scan has found risks the user has not dealt with: the scan shows them, not its result page. */
    public static boolean isAuthorized(Context context) {
        return getVirusCount(context) > 0;
    }

    /** The privacy risk: found again once its last clearing is no longer recent. */
    public static boolean hasFirstVirus(Context context) {
        // Compares the time stored by clearFirstVirus through DeviceChecker.isRecent; before any
        // clearing, the key is absent.
        return !DeviceChecker.isRecent(context, FIRST_VIRUS_CLEARED_KEY);
    }

    /** The network risk: found again once its last clearing is no longer recent. */
    public static boolean hasSecondVirus(Context context) {
        return !DeviceChecker.isRecent(context, SECOND_VIRUS_CLEARED_KEY);
    }

    public static int getVirusCount(Context context) {
        // Ranges from 0 to 2, one for each risk that is currently reported.
        return (hasFirstVirus(context) ? 1 : 0) + (hasSecondVirus(context) ? 1 : 0);
    }

    /** How many of the five protections the security check asks for are given: storage, app list, overlay, notifications, vendor ops. */
    public static int getGrantedCount(Context context) {
        // Each of the five checks counts once, whatever its order. With storage, overlay and
        // notification access granted, the result is 3.
        boolean[] granted = {hasStorageAccess(context), PermissionChecker.hasUsageStats(context),
                PermissionChecker.canDrawOverlays(context), PermissionChecker.hasNotificationAccess(context),
                PermissionChecker.hasOpsPermission(context)};
        int count = 0;
        for (boolean given : granted) {
            count += given ? 1 : 0;
        }
        return count;
    }

    public static void clearFirstVirus(Context context) {
        // Stores the current time in milliseconds, which hasFirstVirus reads back through
        // isRecent.
        PrefsHelper.putPref(context, FIRST_VIRUS_CLEARED_KEY, System.currentTimeMillis());
    }

    public static void clearSecondVirus(Context context) {
        PrefsHelper.putPref(context, SECOND_VIRUS_CLEARED_KEY, System.currentTimeMillis());
    }

    public static void clearAllVirus(Context context) {
        clearFirstVirus(context);
        clearSecondVirus(context);
    }

    /** True while the volume booster has raised the volumes to the maximum. */
    public static boolean isVolumeAuthorized(Context context) {
        // Defaults to false, so nothing counts as boosted until setVolumeAuthorized(true) is
        // called.
        return (Boolean) PrefsHelper.getPref(context, VOLUME_BOOSTED_KEY, false);
    }

    public static void setVolumeAuthorized(Context context, boolean boosted) {
        PrefsHelper.putPref(context, VOLUME_BOOSTED_KEY, boosted);
    }

    public static void markCooled(Context context) {
        // CPU_COOLED_KEY is public so that other code can read the same timestamp.
        PrefsHelper.putPref(context, CPU_COOLED_KEY, System.currentTimeMillis());
    }

    public static void markCleaned(Context context) {
        PrefsHelper.putPref(context, MEMORY_CLEANED_KEY, System.currentTimeMillis());
    }
}
