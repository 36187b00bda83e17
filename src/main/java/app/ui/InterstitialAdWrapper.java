package app.ui;


/** Relays the SDK's callbacks for a draw (interstitial) ad to the caller's listener on the main thread, logging them. */
public class InterstitialAdWrapper extends BaseAdLoader {
    private final DrawAdListener listener;

    public InterstitialAdWrapper(String tag, String unitId, DrawAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onAdLoaded() {
        relay("onAdLoaded", listener::onAdLoaded);
    }

    public void onAdShow() {
        relay("onAdShow", listener::onAdShow);
    }

    public void onAdDismiss() {
        relay("onAdDismiss", listener::onAdDismiss);
    }

    public void onError(int code, String message) {
        relayError(code, message, () -> listener.onError(code, message));
    }
}
