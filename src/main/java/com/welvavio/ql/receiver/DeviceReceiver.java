/*
 * Receives device-administrator callbacks and reports one analytics event when administration is
 * enabled for this receiver. The disable and receive callbacks only defer to the framework's own
 * behaviour.
 */
package com.welvavio.ql.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;
import app.text.StringDecoder;

import com.welvavio.ql.bi.track.page.PageBrowseEventModel;

public class DeviceReceiver extends DeviceAdminReceiver {
    // Decoded once when the class loads; the result is not kept.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a page-browse record that names this receiver's class as its source and has an empty
     * element name, attaches it to a new event, and hands the event to EventReporter.
     */
    public final void trackEnabledEvent() {
        TrackEvent event = new TrackEvent<>();
        event.setEventName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PageBrowseEventModel browseEvent = new PageBrowseEventModel();
        browseEvent.setElementSource(DeviceReceiver.class.getName());
        browseEvent.setElementName("");
        browseEvent.setElementDetail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setData(browseEvent);
        EventReporter.report(event);
    }

    @Override // android.app.admin.DeviceAdminReceiver
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
    }

    @Override // android.app.admin.DeviceAdminReceiver
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        // Runs after the framework's own handling, so the event is reported only once the base
        // onEnabled has returned.
        trackEnabledEvent();
    }

    @Override // android.app.admin.DeviceAdminReceiver
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
