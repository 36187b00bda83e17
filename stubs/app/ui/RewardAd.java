// Stand-in for the reward-video ad of the ad SDK, as the web page uses it to unlock a content: no
// ad is served here, so load() finds none and show() does nothing, unless a test hands it an ad
// with offerAd() first; that ad loads, plays to the end and grants its reward.
package app.ui;

import android.app.Activity;

/** A reward-video ad whose reward unlocks a key in UnlockManager. */
public class RewardAd {
    private static boolean adOffered;

    private final Activity activity;
    private Listener listener;
    private boolean loaded;

    public interface Listener {
        void onLoaded();

        void onClosed();
    }

    public RewardAd(Activity activity, String adId, String key, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** A test hands the stand-in one ad for its next load(). */
    public static void offerAd() {
        adOffered = true;
    }

    public void load() {
        if (adOffered && listener != null) {
            adOffered = false;
            loaded = true;
            listener.onLoaded();
        }
    }

    /** Plays the loaded ad; watched to the end, it unlocks the key and closes. */
    public void show(String key) {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        UnlockManager.getInstance(activity).getStore().unlock(key);
        listener.onClosed();
    }

    public void destroy() {
        listener = null;
    }
}
