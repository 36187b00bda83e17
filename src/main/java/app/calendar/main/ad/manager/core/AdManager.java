package app.calendar.main.ad.manager.core;

/** The calendar pages' ads. */
public final class AdManager {
    private AdManager() {
    }

    /** What happened to an ad slot: its ad view is ready, or the ad was closed. */
    public enum AdStatus {
        loadedFinish,
        closed
    }
}
