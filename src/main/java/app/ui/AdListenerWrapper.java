/*
 * Relays ad platform events to a wrapped AdPlatform.ADListener. Each incoming callback first logs
 * through logInfo or logError, inherited from BaseAdLoader and given the tag and unit id. It then
 * passes the matching notify method to ThreadUtils.runOnMainThread, so the wrapped listener is
 * called from the main thread. For an error, the listener's onError runs first and the optional
 * errorAction runs after it, inside the same main-thread task.
 */
package app.ui;

import app.ads.core.api.platform.AdPlatform;
import app.common.core.support.util.ThreadUtils;

import java.text.MessageFormat;

public class AdListenerWrapper extends BaseAdLoader implements AdPlatform.ADListener {
    private Action errorAction;
    /**
     * Must be non-null before any event arrives, because every notify method dereferences it
     * without a check.
     */
    public AdPlatform.ADListener listener;

    public AdListenerWrapper(String tag, String unitId, AdPlatform.ADListener listener) {
        super(tag, unitId);
        this.listener = listener;
    }

    private void notifyShow() {
        listener.onAdShow();
    }

    private void notifyClick() {
        listener.onClick();
    }

    private void notifyClose() {
        listener.onClose();
    }

    private void notifyError(int code, String message) {
        listener.onError(code, message);

        // The field is read once into a local, so the null check and the call use the same action
        // even if setErrorAction runs in between.
        Action action = errorAction;
        if (action != null) {
            action.call();
        }
    }

    private void notifyLoaded() {
        listener.onLoaded();
    }

    public void setErrorAction(Action action) {
        this.errorAction = action;
    }

    @Override
    public void onAdShow() {
        logInfo(StringDecoder2.decode(""));
        ThreadUtils.runOnMainThread(this::notifyShow);
    }

    @Override
    public void onClick() {
        logInfo(StringDecoder2.decode(""));
        ThreadUtils.runOnMainThread(this::notifyClick);
    }

    @Override
    public void onClose() {
        logInfo(StringDecoder2.decode(""));
        ThreadUtils.runOnMainThread(this::notifyClose);
    }

    @Override
    public void onError(int code, String message) {
        logError(MessageFormat.format(StringDecoder2.decode(""), Integer.valueOf(code), message));
        // The lambda captures code and message, so the values logged above are the same ones
        // delivered on the main thread.
        ThreadUtils.runOnMainThread(() -> notifyError(code, message));
    }

    @Override
    public void onLoaded() {
        logInfo(StringDecoder2.decode(""));
        ThreadUtils.runOnMainThread(this::notifyLoaded);
    }
}
