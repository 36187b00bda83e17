package app.ui;

import app.common.core.support.util.ThreadUtils;

/** Relays the SDK's callbacks for a rewarded video ad to the caller's listener on the main thread, logging them. */
public class RewardAdWrapper extends BaseAdLoader {
    private final AdCallbacks.RewardCallback listener;

    public RewardAdWrapper(String tag, String unitId, AdCallbacks.RewardCallback listener) {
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

    public void onAdDismiss() {
        logInfo("onAdDismiss");
        ThreadUtils.runOnMainThread(listener::onAdDismiss);
    }

    public void onError(int code, String message) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(() -> listener.onError(code, message));
    }
}
