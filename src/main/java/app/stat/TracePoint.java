package app.stat;

import app.common.sdk.stats.report.event.EventReporter;

/** Marks numbered points of the reward-ad step through {@link EventReporter}. */
public final class TracePoint {
    private TracePoint() {
    }

    public static void mark(int pointId) {
        EventReporter.track(pointId);
    }
}
