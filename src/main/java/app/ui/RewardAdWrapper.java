package app.ui;


/** Relays the SDK's callbacks for a rewarded video ad to the caller's listener on the main thread, logging them. */
public class RewardAdWrapper extends BaseAdLoader {
    private final AdCallbacks.RewardCallback listener;

    public RewardAdWrapper(String tag, String unitId, AdCallbacks.RewardCallback listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onAdLoaded() {
        relay("onAdLoaded", listener::onAdLoaded);
    }

    public void onAdShow() {
        relay("onAdShow", listener::onAdShow);
    }

    public void onAdClicked() {
        relay("onAdClicked", listener::onAdClicked);
    }

    public void onAdDismiss() {
        relay("onAdDismiss", listener::onAdDismiss);
    }

    public void onError(int code, String message) {
        relayError(code, message, () -> listener.onError(code, message));
    }
}
