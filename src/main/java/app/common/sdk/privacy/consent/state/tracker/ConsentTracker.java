/*
 * Singleton that reports each consent-dialog step (shown, accepted, closed) through
 * EventReporter.track under its own event id. Acceptance also calls AppInitializer's
 * notifyStateChanged with true.
 */
package app.common.sdk.privacy.consent.state.tracker;

import android.app.Activity;
import android.content.Context;

import app.common.sdk.stats.report.event.EventReporter;
import app.ui.AppInitializer;

/** Follows the privacy-consent dialog: shown, accepted (the SDKs' consent listeners are told) or closed. */
public final class ConsentTracker {
    private static final ConsentTracker INSTANCE = new ConsentTracker();
    /**
     * Event ids sent through EventReporter.track, one for each dialog step.
     */
    private static final int EVENT_SHOWN = 610080;
    private static final int EVENT_ACCEPTED = 610081;
    private static final int EVENT_CLOSED = 610082;

    private ConsentTracker() {
    }

    public static ConsentTracker getInstance() {
        return INSTANCE;
    }

    public void onDialogShown(Activity activity) {
        EventReporter.track(EVENT_SHOWN);
    }

    public void onAccepted(Context context) {
        EventReporter.track(EVENT_ACCEPTED);
        // Only acceptance notifies AppInitializer; closing the dialog just records its event.
        AppInitializer.getInstance().notifyStateChanged(true);
    }

    public void onClosed(Context context) {
        EventReporter.track(EVENT_CLOSED);
    }
}
