/*
 * Reports an app-alive tracking event carrying the foreground state and a step label, rate-limited
 * by one throttle shared across all calls.
 */
package com.welvavio.ql.bi.track.appalive;

import com.welvavio.ql.bi.track.EventType;

import app.util.ClickThrottle;
import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;

public class AppAliveModel {

    /**
     * Static, so every call to track shares one limit; it is constructed with 3000L.
     */
    private static final ClickThrottle throttler = new ClickThrottle(3000L);
    private boolean isForeground;
    private String step;

    public static void track(boolean isForeground, String step) {
        // Throttled calls are dropped, not queued. Any exception while building or reporting is
        // swallowed, so tracking never fails the caller.
        if (!throttler.isThrottled()) {
            try {
                TrackEvent<AppAliveModel> event = new TrackEvent<>();
                AppAliveModel model = new AppAliveModel();
                model.setForeground(isForeground);
                model.setStep(step);
                event.setEventName(EventType.APP_ALIVE.getEventName());
                event.setData(model);
                EventReporter.report(event);
            } catch (Exception e) {
            }
        }
    }

    public String getStep() {
        return step;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
