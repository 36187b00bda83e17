/*
 * Each SDK callback is forwarded to the AdEventListener method of the same name through
 * BaseAdLoader.relay, which receives the callback's name; errors go through relayError with the
 * code and message, so a new event needs a method here and one on the listener.
 */
package app.ui;


/** Relays the SDK's callbacks for a native ad to the caller's listener on the main thread, logging them. */
public class NativeAdWrapper extends BaseAdLoader {
    private final AdCallbacks.AdEventListener listener;

    public NativeAdWrapper(String tag, String unitId, AdCallbacks.AdEventListener listener) {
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

    public void onAdSkip() {
        relay("onAdSkip", listener::onAdSkip);
    }

    public void onAdTimeOver() {
        relay("onAdTimeOver", listener::onAdTimeOver);
    }

    public void onTimeout() {
        relay("onTimeout", listener::onTimeout);
    }

    public void onError(int code, String message) {
        // The lambda captures code and message, so the listener gets the same values that
        // relayError logs.
        relayError(code, message, () -> listener.onError(code, message));
    }
}
