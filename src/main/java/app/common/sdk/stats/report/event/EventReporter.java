package app.common.sdk.stats.report.event;

import android.app.Activity;

import app.client.module.track.Tracker;
import app.ui.LogUtils2;

/** Reports numbered usage events (tab shown, button tapped, …) with an optional label, recorded by the Tracker. */
public final class EventReporter {
    private static final String TAG = "EventReporter";
    private static String page = "";

    private EventReporter() {
    }

    /** Events that follow are reported for this screen. */
    public static void attach(Activity activity) {
        page = activity.getClass().getSimpleName();
    }

    public static void track(int eventId) {
        LogUtils2.infoWithTag(TAG, page + " " + eventId);
        Tracker.recordSimple(eventId);
    }

    public static void trackWithLabel(int eventId, String label) {
        LogUtils2.infoWithTag(TAG, page + " " + eventId + " " + label);
        Tracker.recordEvent(eventId, label);
    }
}
