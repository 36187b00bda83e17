package app.cleaner.main.ads;

/** Listener types of the cleaner's ads. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /** Callbacks of a full-screen video ad shown between a clean and its result. */
    public interface InterstitialAdListener extends app.ui.AdCallbacks.VideoAdListener {
    }
}
