package app.ui;

import android.view.View;

/** Listener types that callers of {@link AdLoader} implement for the different ad kinds. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /** Events of a native (container) ad. */
    public interface AdEventListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onAdFinish();

        void onTimeout();

        void onError(int code, String message);
    }

    /** Events of a splash / video ad. */
    public interface VideoAdListener {
        void onLoaded();

        void onPlayStart(boolean startPlay, String content);

        void onPlayComplete(int completeCount, String content);

        void onAdSkip();

        void onCompleted();

        void onClick();

        void onError(int errorCode, String msg);

        void onShow();

        void onClosed();
    }

    /** Events of a rewarded video ad. */
    public interface RewardCallback {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onError(int code, String message);
    }

    /**
     * Events of a native ad: one of a given size ({@link FullScreenAdListener} plus clicks), or the ads of
     * a multi-source load ({@link AdLoader3}) in slot order.
     */
    public interface NativeAdListener extends FullScreenAdListener {
        @Override
        default void onLoaded(android.view.View view) {
        }

        default void onAdsLoaded(java.util.List<LoadedAd> ads) {
        }
    }

    /** Told when an ad load failed. */
    public interface ErrorListener {
        void onError(int code, String message);
    }

    /** Waits for one batch of loaded ads of a slot ({@link AdSequenceLoader}); onFinish ends the wait. */
    public interface Listener extends ErrorListener {
        void onSuccess(java.util.List<AdResult> ads);

        void onFinish();
    }

    /** Events of a page's banner ad. */
    public interface ADListener {
        void onClosed();

        void onError(int error, String msg);

        void onLoaded(View view);

        void onAdShow();

        void onClick();
    }

    /** Events of an interstitial ad ({@link InterstitialAds}). */
    public interface InterstitialListener {
        void onLoaded();

        void onError(int code, String msg);

        void onAdShow();

        void onReady();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }
}
