package app.core.base.stats.event.report;

import app.common.sdk.stats.report.event.EventReporter;

/** Reports numbered events of the start-up steps through {@link EventReporter}. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackEvent(int eventId) {
        EventReporter.track(eventId);
    }
}
