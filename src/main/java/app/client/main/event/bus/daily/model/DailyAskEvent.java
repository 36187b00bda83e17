package app.client.main.event.bus.daily.model;

/** Tells the daily-ask list that something it shows has changed. */
public class DailyAskEvent<T> {
    public enum EventType {
        /** A test was done and saved: the list drops the saved tests. */
        REFRESH_PC_DAILY_ASK_LIST
    }

    public final EventType type;

    public DailyAskEvent(EventType type) {
        this.type = type;
    }
}
