package app.ui;

import android.view.View;

import app.common.core.support.util.ThreadUtils;

/** Relays the SDK's callbacks for a full-screen express ad to the caller's listener on the main thread, logging them. */
public class FullScreenAdWrapper extends BaseAdLoader {
    private final FullScreenAdListener listener;

    public FullScreenAdWrapper(String tag, String unitId, FullScreenAdListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    public void onLoaded(View view) {
        logInfo("onLoaded");
        ThreadUtils.runOnMainThread(() -> listener.onLoaded(view));
    }

    public void onAdShow() {
        logInfo("onAdShow");
        ThreadUtils.runOnMainThread(listener::onAdShow);
    }

    public void onClick() {
        logInfo("onClick");
        ThreadUtils.runOnMainThread(listener::onClick);
    }

    public void onClosed() {
        logInfo("onClosed");
        ThreadUtils.runOnMainThread(listener::onClosed);
    }

    public void onError(int code, String message) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(() -> listener.onError(code, message));
    }
}
