/*
 * Static helpers that build a PageBrowseEventModel and report it: element clicks go under the
 * click-action event name, page views under the page event name. Unlike the other trackers,
 * nothing here catches exceptions, so reporting failures or a null activity or context reach the
 * caller.
 */
package com.welvavio.ql.bi.track.page;

import android.app.Activity;
import android.content.Context;

import com.welvavio.ql.bi.track.EventType;

import app.text.StringDecoder;
import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;

public class PageTrackUtils {
    /**
     * Throwing here keeps even reflective instantiation from producing an instance.
     */
    private PageTrackUtils() {
        //Utility class
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackElement(Activity activity, String elementName, String elementDetail) {
        TrackEvent<PageBrowseEventModel> event = new TrackEvent<>();
        event.setEventName(EventType.CLICK_ACTION.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        // Source is the activity's package-qualified class name; the page name stays unset for
        // element events.
        model.setElementSource(activity.getClass().getName());
        model.setElementName(elementName);
        model.setElementDetail(elementDetail);
        event.setData(model);
        EventReporter.report(event);
    }

    public static void trackElement(String source, String elementName, String elementDetail) {
        TrackEvent<PageBrowseEventModel> event = new TrackEvent<>();
        event.setEventName(EventType.CLICK_ACTION.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        model.setElementSource(source);
        model.setElementName(elementName);
        model.setElementDetail(elementDetail);
        event.setData(model);
        EventReporter.report(event);
    }

    public static void trackPage(Context context, String pageName) {
        TrackEvent<PageBrowseEventModel> event = new TrackEvent<>();
        event.setEventName(EventType.PAGE_APP.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        // Page events fill only source and page name; element name and detail stay null.
        model.setElementSource(context.getClass().getName());
        model.setPageName(pageName);
        event.setData(model);
        EventReporter.report(event);
    }
}
