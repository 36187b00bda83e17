package app.ui;

/** One entry of an {@link EventResponse} event list (Gson bean). */
public class EventEntry {
}
