/*
 * Wraps one private SharedPreferences file. Writes pick the typed setter from the value's runtime
 * class and save with apply; reads return the stored object as it is.
 */
package app.files;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: values of any of the plain types under a key.
 */
public final class PrefsHelper {
    private static final String FILE = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putPref(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, a Double or null included, is stored as its String.valueOf text, so
            // 1.5d reads back as the String "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply changes the in-memory values at once and writes to disk later, so a getPref
        // straight after already sees the new value.
        editor.apply();
    }

    public static void putPrefLong(Context context, String key, long value) {
        putPref(context, key, value);
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** The value stored under the key, or defaultValue when there is none. */
    public static Object getPref(Context context, String key, Object defaultValue) {
        // There is no type conversion: the caller gets whichever boxed type was stored, and
        // defaultValue only when the key is absent.
        Object value = prefs(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
