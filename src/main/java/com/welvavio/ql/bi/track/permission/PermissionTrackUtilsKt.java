package com.welvavio.ql.bi.track.permission;

import app.core.analytics.event.TrackEvent;
import app.core.analytics.event.TrackReporter;

public final class PermissionTrackUtilsKt {
    public static final void track(String trigger, String desc) {
        TrackEvent<PermissionEventModel> event = new TrackEvent<>();
        new PermissionEventModel(trigger, desc);
        TrackReporter.INSTANCE.report(event);
    }
}
