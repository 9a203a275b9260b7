// Stand-in for the ad service's event tracker: it writes to the log.
package lib.ads.core.util;

import android.util.Log;

public final class EventTracker {
    public static final Tracker tracker = new Tracker();

    public static final class Tracker {
        public void log(String tag, String message) {
            Log.d("EventTracker", tag + " " + message);
        }
    }
}
