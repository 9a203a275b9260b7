/*
 * Two page click kinds, each carrying the event name string that getEventName returns.
 */
package com.welvavio.ql.bi.track.page;

public enum PageClickType {
    APP_CLICK("app_click"),
    APP_WARNING("app_warning");

    private final String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
