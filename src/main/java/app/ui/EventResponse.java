/*
 * Gson model for a response that carries an event id and events grouped as a list of lists, with
 * plain getters and setters over the public fields.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse {
    /**
     * Gson fills this from the "pb_event_id" key; it stays 0 when the key is absent.
     */
    @SerializedName("pb_event_id")
    public int pbEventId;
    @SerializedName("events")
    public List<List<EventEntry>> events;

    public List<List<EventEntry>> getEvents() {
        return events;
    }

    public void setPbEventId(int pbEventId) {
        this.pbEventId = pbEventId;
    }

    public void setEvents(List<List<EventEntry>> events) {
        this.events = events;
    }

    public int getPbEventId() {
        return pbEventId;
    }
}
