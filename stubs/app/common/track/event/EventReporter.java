// Stand-in for the analytics service's reporter: the event goes to the log as JSON, not to a server, and is kept
// in the list of reported events.
package app.common.track.event;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class EventReporter {
    private static final Gson GSON = new Gson();
    /** The events reported so far, oldest first. */
    public static final List<TrackEvent<?>> reported = new ArrayList<>();

    public static void report(TrackEvent<?> event) {
        reported.add(event);
        Log.i("EventReporter", GSON.toJson(event));
    }
}
