/*
 * Wraps the trigger and description in a PermissionEventModel, sets it as the data of a new
 * TrackEvent and hands that event to EventReporter.report in one call.
 */
package com.welvavio.ql.bi.track.permission;

import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;

public final class PermissionTrackUtilsKt {
    public static final void track(String trigger, String desc) {
        TrackEvent<PermissionEventModel> event = new TrackEvent<>();
        event.setData(new PermissionEventModel(trigger, desc));
        EventReporter.report(event);
    }
}
