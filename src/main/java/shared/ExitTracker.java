package shared;

import app.common.sdk.stats.report.event.EventReporter;

/** Reports that the user left the app from the main screen. */
public final class ExitTracker {
    private static final int EVENT_EXIT = 610103;

    private ExitTracker() {
    }

    public static void onExit() {
        EventReporter.track(EVENT_EXIT);
    }
}
