package app.ui;

import android.view.View;

/** Listener types that callers of {@link AdLoader} implement for the different ad kinds. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /** Events of a native (container) ad. */
    public interface AdEventListener {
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
        void onError(int code, String message);
    }

    /** Events of a page's banner ad. */
    public interface ADListener {
        void onClosed();

        void onError(int error, String msg);

        void onLoaded(View view);

        void onAdShow();

        void onClick();
    }
}
