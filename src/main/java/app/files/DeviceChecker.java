/*
 * Reads finish times and recorded figures from preferences through PrefsHelper to decide which
 * jobs count as recently done and what the residue screen measured. Each done check goes through
 * isRecent with a key. Most share FINISH_TIME_KEY, so they all turn true together, while CPU
 * cooling and memory cleaning use their own keys from AppAuthUtils. randomCompleteModel collects
 * the jobs not done lately and picks one at random, and the size getters return strings stored
 * under RESIDUE_SIZE_KEYS.
 */
package app.files;

import android.content.Context;
import android.os.Build;

import com.welvavio.ql.R;
import com.welvavio.ql.model.CompleteRandomModel;
import com.welvavio.ql.ui.activity.BatteryOptimizationActivity;
import com.welvavio.ql.ui.activity.CPUCoolActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.NotificationActivity;
import com.welvavio.ql.ui.activity.RubbishActivity;
import com.welvavio.ql.ui.activity.VirusScanningActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.dynamic.permission.check.PermissionChecker;
import app.text.StringDecoder;

/**
 * What the device has been through lately: which jobs were finished, and so need not be offered again.
 */
public final class DeviceChecker {
    /** How long a finished job counts as done. */
    public static final long DONE_PERIOD = 5 * 60 * 1000L;

    /** The key under which the result screens store the time their job finished. */
    private static final String FINISH_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same key as the next four checks and as isAlreadyCleaned, shouldSkipScan and isSupported, so
     * all of them give the same answer at any moment.
     */
    public static boolean isRubbishCleaned(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    public static boolean isRubbishCleanDone(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    public static boolean isVirusScanDone(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    public static boolean isNotificationCleanDone(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    public static boolean isBatteryOptimizeDone(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    /**
     * Uses its own key, so CPU cooling is tracked apart from the jobs sharing FINISH_TIME_KEY.
     */
    public static boolean isCpuCooled(Context context) {
        return isRecent(context, AppAuthUtils.CPU_COOLED_KEY);
    }

    public static boolean isCpuCoolDone(Context context) {
        return isRecent(context, AppAuthUtils.CPU_COOLED_KEY);
    }

    public static boolean isMemoryCleanDone(Context context) {
        return isRecent(context, AppAuthUtils.MEMORY_CLEANED_KEY);
    }

    /** One of the jobs not done lately, to offer on the result page; null when all are done. */
    public static CompleteRandomModel randomCompleteModel(Context context) {
        // Checks up to six jobs in a fixed order; each candidate holds a title, a description, an
        // icon and the simple name of the activity class to open.
        List<CompleteRandomModel> models = new ArrayList<>();
        if (!isCpuCoolDone(context)) {
            models.add(new CompleteRandomModel(R.string.clean_complete, R.string.clean_complete_info, R.drawable.clean_complete_icon, CPUCoolActivity.class.getSimpleName()));
        }
        if (!isVirusScanDone(context)) {
            models.add(new CompleteRandomModel(R.string.acceleration, R.string.clean_complete_desc_desc, R.drawable.clean_complete_virus_icon, VirusScanningActivity.class.getSimpleName()));
        }
        if (!isNotificationCleanDone(context)) {
            models.add(new CompleteRandomModel(R.string.complete_title_battery, R.string.clean_complete_notifi_manager, R.drawable.clean_complete_manager_icon, NotificationActivity.class.getSimpleName()));
        }
        if (!isRubbishCleanDone(context)) {
            models.add(new CompleteRandomModel(R.string.cache_cleaned, R.string.complete_rubbish_finish, R.drawable.complete_rubbish_image, RubbishActivity.class.getSimpleName()));
        }
        if (!isBatteryOptimizeDone(context)) {
            models.add(new CompleteRandomModel(R.string.acceleration_title, R.string.acceleration_desc, R.drawable.clean_complete_battery_icon, BatteryOptimizationActivity.class.getSimpleName()));
        }
        if (!isMemoryCleanDone(context)) {
            models.add(new CompleteRandomModel(R.string.smcp_result_title, R.string.acceleration_desc, R.drawable.clean_complete_clean_icon, MemoryCleanActivity.class.getSimpleName()));
        }
        // With three jobs left, nextInt(3) picks index 0, 1 or 2 with equal chance; a new Random
        // is made on each call.
        return models.isEmpty() ? null : models.get(new Random().nextInt(models.size()));
    }

    public static boolean isAlreadyCleaned(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    public static boolean shouldSkipScan(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    /** The game booster goes straight to its result page while a finished job is recent. */
    public static boolean isSupported(Context context) {
        return isRecent(context, FINISH_TIME_KEY);
    }

    /** The keys the residue screen records its figures under: system, storage, render, memory, gallery, shelf. */
    private static final String[] RESIDUE_SIZE_KEYS = {
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})};

    /**
     * Each has method is true exactly when its getter finds a String stored under its key.
     */
    public static boolean hasOsSize(Context context) {
        return getOsSize(context) != null;
    }

    public static String getOsSize(Context context) {
        return recordedSize(context, 0);
    }

    public static boolean hasStorageSize(Context context) {
        return getStorageSize(context) != null;
    }

    public static String getStorageSize(Context context) {
        return recordedSize(context, 1);
    }

    public static boolean hasRenderSize(Context context) {
        return getRenderSize(context) != null;
    }

    public static String getRenderSize(Context context) {
        return recordedSize(context, 2);
    }

    public static boolean hasMemorySize(Context context) {
        return getMemorySize(context) != null;
    }

    public static String getMemorySize(Context context) {
        return recordedSize(context, 3);
    }

    public static boolean hasGallerySize(Context context) {
        return getGallerySize(context) != null;
    }

    public static String getGallerySize(Context context) {
        return recordedSize(context, 4);
    }

    public static boolean hasShelfSize(Context context) {
        return getShelfSize(context) != null;
    }

    public static String getShelfSize(Context context) {
        return recordedSize(context, 5);
    }

    /** The figure the residue screen last recorded for that kind of leftover, or null when there is none. */
    private static String recordedSize(Context context, int kind) {
        // The default is null, and a stored value that is not a String also gives null; kind must
        // be 0 to 5 or the array access throws.
        Object size = PrefsHelper.getPref(context, RESIDUE_SIZE_KEYS[kind], null);
        return size instanceof String ? (String) size : null;
    }

    /** The notification cleaner goes straight to its result page while its last clean is recent. */
    public static boolean isNotificationEnabled(Context context) {
        return isNotificationCleanDone(context);
    }

    /** Whether the app holds the permissions its cleaning features need. */
    public static boolean hasPermission(Context context) {
        return PermissionChecker.hasPermission(context);
    }

    /** Whether the app may draw over other apps. */
    public static boolean isPermissionGranted(Context context) {
        // Below Android 6 the overlay permission comes with the install, so this is true without
        // asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.canDrawOverlays(context);
    }

    /** Whether Android asks for permissions at runtime here, so that a request can still get them. */
    public static boolean canRequestPermission(Context context) {
        // Depends only on the Android version; true from Android 6 on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Whether the time stored under the key is less than DONE_PERIOD ago. */
    public static boolean isRecent(Context context, String key) {
        // With nothing stored, the default 0 puts the time far past DONE_PERIOD, so the result is
        // false. Stored 1,000,000 and now 1,200,000 gives 200,000 < 300,000, so true; at 1,400,000
        // it is false. A stored value that is not a Long gives false.
        Object time = PrefsHelper.getPref(context, key, 0L);
        return time instanceof Long && System.currentTimeMillis() - (Long) time < DONE_PERIOD;
    }
}
