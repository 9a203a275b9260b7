/*
 * Reads one string entry from this app's manifest meta-data by key, and returns an empty string
 * when the lookup throws.
 */
package app.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.text.StringDecoder;

public class AppMetaReader {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Build.BRAND.toLowerCase();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String readMetaString(Context context, String key) {
        try {
            // A missing package, or a null meta-data bundle (getString on null throws), lands in
            // the catch; a key that is absent from an existing bundle returns null, not the empty
            // fallback.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception ex) {
        }
        return "";
    }

}
