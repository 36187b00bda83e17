/*
 * A thin singleton over AdLoader's static interstitial calls: isReady and show pass the activity
 * and unit id straight through, and load wraps the caller's InterstitialListener in a
 * DrawAdListener so each SDK event reaches the matching listener method.
 */
package app.ui;

import android.app.Activity;

/** Interstitial ads by unit id, through {@link AdLoader}. */
public final class InterstitialAds {
    public static final InterstitialAds INSTANCE = new InterstitialAds();

    private InterstitialAds() {
    }

    public boolean isReady(Activity activity, String adId) {
        return AdLoader.isInterstitialReady(activity, adId);
    }

    public void show(Activity activity, String adId) {
        AdLoader.showInterstitialAd(activity, adId);
    }

    /** Loads one; a loaded ad is ready to show. */
    public void load(Activity activity, String adId, AdCallbacks.InterstitialListener listener) {
        AdLoader.loadDrawAdDefault(activity, adId, new DrawAdListener() {
            @Override
            public void onAdLoaded() {
                // A load success fires two callbacks, onLoaded and then onReady, so a listener can
                // take either one as the signal that show may be called.
                listener.onLoaded();
                listener.onReady();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdDismiss() {
                listener.onAdDismiss();
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
