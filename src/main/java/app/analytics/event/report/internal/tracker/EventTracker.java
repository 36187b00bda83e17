package app.analytics.event.report.internal.tracker;

import app.ui.LogUtils2;

/** Records numbered usage events (exit dialog shown, exit confirmed, …); for now they go to the log. */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(int eventId) {
        LogUtils2.infoWithTag(TAG, String.valueOf(eventId));
    }
}
