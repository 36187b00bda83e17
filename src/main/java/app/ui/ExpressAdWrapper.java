package app.ui;

import app.common.core.support.util.ThreadUtils;

/** Relays the SDK's callbacks for an express ad to the caller's listener on the main thread, logging them. */
public class ExpressAdWrapper extends BaseAdLoader {
    private final ExpressAdListener listener;

    public ExpressAdWrapper(String tag, String unitId, ExpressAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onError(int code, String message) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(() -> listener.onError(code, message));
    }
}
