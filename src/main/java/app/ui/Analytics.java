package app.ui;

import android.content.Context;

import app.common.sdk.stats.report.event.EventReporter;

import java.util.Map;

/** Reports a numbered event with its parameters. */
public final class Analytics {
    private Analytics() {
    }

    /** Same as {@link #onEvent(Context, int)}. */
    public static void track(Context context, int eventId) {
        EventReporter.track(eventId);
    }

    public static void onEvent(Context context, int eventId, Map<String, String> params) {
        EventReporter.trackWithLabel(eventId, String.valueOf(params));
    }

    public static void onEvent(Context context, int eventId) {
        EventReporter.track(eventId);
    }

    /** A page was shown. */
    public static void trackPage(Context context, int eventId) {
        EventReporter.track(eventId);
    }
}
