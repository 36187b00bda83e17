package app.ui;

import android.view.View;


/** Relays the SDK's callbacks for a full-screen express ad to the caller's listener on the main thread, logging them. */
public class FullScreenAdWrapper extends BaseAdLoader {
    private final FullScreenAdListener listener;

    public FullScreenAdWrapper(String tag, String unitId, FullScreenAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onLoaded(View view) {
        relay("onLoaded", () -> listener.onLoaded(view));
    }

    public void onAdShow() {
        relay("onAdShow", listener::onAdShow);
    }

    public void onClick() {
        relay("onClick", listener::onClick);
    }

    public void onClosed() {
        relay("onClosed", listener::onClosed);
    }

    public void onError(int code, String message) {
        relayError(code, message, () -> listener.onError(code, message));
    }
}
