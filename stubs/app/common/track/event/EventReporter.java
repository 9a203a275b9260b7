// Stand-in for the analytics service's reporter: the event goes to the log as JSON, not to a server.
package app.common.track.event;

import android.util.Log;

import com.google.gson.Gson;

public final class EventReporter {
    private static final Gson GSON = new Gson();

    public static void report(TrackEvent<?> event) {
        Log.i("EventReporter", GSON.toJson(event));
    }
}
