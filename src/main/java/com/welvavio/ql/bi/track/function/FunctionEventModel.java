/*
 * Payload and reporters for function tracking events; each static track overload fills a new model
 * and reports it under the function event name, swallowing any exception. The overloads differ in
 * which fields they fill: the activity-and-value form sets source and value, the others set source
 * and step. Unset fields keep their defaults, a null step or a zero value.
 */
package com.welvavio.ql.bi.track.function;

import android.app.Activity;

import com.welvavio.ql.bi.track.EventType;

import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;

public class FunctionEventModel {

    private String function_source;
    private String function_step;
    /**
     * Left at 0 by the step overloads, so a missing value cannot be told apart from an explicit
     * zero.
     */
    private int function_value;

    public static void track(Activity source, int value) {
        try {
            TrackEvent<FunctionEventModel> event = new TrackEvent<>();
            FunctionEventModel model = new FunctionEventModel();
            // Source is the activity's package-qualified class name. A null activity throws inside
            // the try, and the event is silently dropped.
            model.setFunction_source(source.getClass().getName());
            model.setFunction_value(value);
            event.setEventName(EventType.FUNCTION.getEventName());
            event.setData(model);
            EventReporter.report(event);
        } catch (Exception e) {
        }
    }

    public static void track(String source, String step) {
        try {
            TrackEvent<FunctionEventModel> event = new TrackEvent<>();
            FunctionEventModel model = new FunctionEventModel();
            // The source string is stored as given, null included.
            model.setFunction_source(source);
            model.setFunction_step(step);
            event.setEventName(EventType.FUNCTION.getEventName());
            event.setData(model);
            EventReporter.report(event);
        } catch (Exception e) {
        }
    }

    public static void track(Activity source, String step) {
        try {
            TrackEvent<FunctionEventModel> event = new TrackEvent<>();
            FunctionEventModel model = new FunctionEventModel();
            model.setFunction_source(source.getClass().getName());
            model.setFunction_step(step);
            event.setEventName(EventType.FUNCTION.getEventName());
            event.setData(model);
            EventReporter.report(event);
        } catch (Exception e) {
        }
    }

    public String getFunction_source() {
        return function_source;
    }

    public String getFunction_step() {
        return function_step;
    }

    public int getFunction_value() {
        return function_value;
    }

    public void setFunction_source(String function_source) {
        this.function_source = function_source;
    }

    public void setFunction_step(String function_step) {
        this.function_step = function_step;
    }

    public void setFunction_value(int function_value) {
        this.function_value = function_value;
    }
}
