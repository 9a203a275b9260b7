/*
 * Works out which of the user's installed apps keep their notifications. The picked-out packages
 * are read from a JSON array stored through PrefsHelper, and every other package counts as
 * selected for cleaning. loadAppLists joins that array with PackageScanner's non-system packages
 * and splits them into two lists sorted by name. isPackageSelected answers the same question for
 * one package. Every call reads and parses the stored array again, so a change saved elsewhere
 * shows up on the next call.
 */
package app.files;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

import com.welvavio.ql.model.AppFileModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.text.StringDecoder;
import app.util.packages.PackageScanner;

/**
 * The apps whose notifications the cleaner leaves alone, and whether it may read notifications at all.
 */
public final class PackageHelper {
    /** The key under which the notification settings store the JSON array of the packages picked out. */
    private static final String PICKED_PACKAGES_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Whether the user picked the package out in the notification settings: its notifications stay. */
    public static boolean isPackageSelected(Context context, String pkg) {
        return pickedPackages(context).contains(pkg);
    }

    /** Whether the app has been given notification access (its listener is enabled). */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** The user's apps by name: first those whose notifications are cleaned (selected), second those picked out. */
    public static Pair<List<AppFileModel>, List<AppFileModel>> loadAppLists(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Read once before the loop, so each package costs a list lookup, not a fresh parse.
        List<String> picked = pickedPackages(context);
        List<AppFileModel> cleaned = new ArrayList<>();
        List<AppFileModel> kept = new ArrayList<>();
        for (String pkg : PackageScanner.getNonSystemPackages(context)) {
            // The app itself is never offered, in either list.
            if (pkg.equals(context.getPackageName())) {
                continue;
            }
            AppFileModel model = new AppFileModel();
            model.setPkg(pkg);
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
                model.setName(String.valueOf(info.loadLabel(packageManager)));
            } catch (PackageManager.NameNotFoundException e) {
                // A package uninstalled between the scan and this lookup keeps its package name as
                // its label.
                model.setName(pkg);
            }
            // Selected means cleaned: a package missing from the picked array, as on a first run
            // with nothing stored, goes to the first list.
            model.setSelect(!picked.contains(pkg));
            (model.isSelect() ? cleaned : kept).add(model);
        }
        // The sort ignores case, so "alpha" comes before "Beta".
        Collections.sort(cleaned, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(kept, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return new Pair<>(cleaned, kept);
    }

    /**
     * A stored value that is not a string, or is empty, gives an empty list. A JSONException stops
     * the reading and returns the names read so far, which is none when the array text itself
     * won't parse.
     */
    private static List<String> pickedPackages(Context context) {
        List<String> packages = new ArrayList<>();
        Object stored = PrefsHelper.getPref(context, PICKED_PACKAGES_KEY, "");
        if (stored instanceof String && !((String) stored).isEmpty()) {
            try {
                JSONArray array = new JSONArray((String) stored);
                for (int i = 0; i < array.length(); i++) {
                    packages.add(array.getString(i));
                }
            } catch (JSONException e) {
                return packages;
            }
        }
        return packages;
    }
}
