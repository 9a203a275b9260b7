/*
 * Fixed set of tracking event kinds, each returning its lowercase event name string through
 * getEventName.
 */
package com.welvavio.ql.bi.track;

public enum EventType {
    APP_ALIVE("app_alive"),
    CLICK_ACTION("click_action"),
    FUNCTION("function"),
    PAGE_APP("page_app"),
    PAGE_BROWSE("page_browse");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
