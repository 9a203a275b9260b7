// Stand-in for the analytics service's event: a name and its data.
package app.common.track.event;

public class TrackEvent<T> {
    private String eventName;
    private T data;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public T getData() {
        return data;
    }
}
