package app.ui;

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

    /** Events of a native (template) ad of a given size: {@link FullScreenAdListener} plus clicks. */
    public interface NativeAdListener extends FullScreenAdListener {
    }
}
