package app.ui;

import app.common.core.support.util.ThreadUtils;

/** Relays the SDK's callbacks for a native ad to the caller's listener on the main thread, logging them. */
public class NativeAdWrapper extends BaseAdLoader {
    private final AdCallbacks.AdEventListener listener;

    public NativeAdWrapper(String tag, String unitId, AdCallbacks.AdEventListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onError(int code, String message) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(() -> listener.onError(code, message));
    }
}
