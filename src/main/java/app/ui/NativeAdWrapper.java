package app.ui;

import app.common.core.support.util.ThreadUtils;

/** Relays the SDK's callbacks for a native ad to the caller's listener on the main thread, logging them. */
public class NativeAdWrapper extends BaseAdLoader {
    private final AdCallbacks.AdEventListener listener;

    public NativeAdWrapper(String tag, String unitId, AdCallbacks.AdEventListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onAdLoaded() {
        logInfo("onAdLoaded");
        ThreadUtils.runOnMainThread(listener::onAdLoaded);
    }

    public void onAdShow() {
        logInfo("onAdShow");
        ThreadUtils.runOnMainThread(listener::onAdShow);
    }

    public void onAdClicked() {
        logInfo("onAdClicked");
        ThreadUtils.runOnMainThread(listener::onAdClicked);
    }

    public void onAdSkip() {
        logInfo("onAdSkip");
        ThreadUtils.runOnMainThread(listener::onAdSkip);
    }

    public void onAdTimeOver() {
        logInfo("onAdTimeOver");
        ThreadUtils.runOnMainThread(listener::onAdTimeOver);
    }

    public void onTimeout() {
        logInfo("onTimeout");
        ThreadUtils.runOnMainThread(listener::onTimeout);
    }

    public void onError(int code, String message) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(() -> listener.onError(code, message));
    }
}
