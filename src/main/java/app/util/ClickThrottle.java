/*
 * A time-based click filter; the method is synchronized, so threads share one clock window.
 */
package app.util;

import android.os.SystemClock;

/**
 * Lets one click through per interval: a click within the interval after the last one let through is throttled.
 */
public class ClickThrottle {
    private final long intervalMs;
    private long lastTime = -1;

    public ClickThrottle(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        // With an interval of 500ms, clicks at 1000 and 1500 pass. A click at 1300 is throttled
        // and leaves lastTime at 1000.
        if (lastTime >= 0 && now - lastTime < intervalMs) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
