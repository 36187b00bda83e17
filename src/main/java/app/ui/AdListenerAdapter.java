/*
 * Implements both ad listener interfaces with empty bodies, so a subclass overrides only the
 * events it needs; every load, click, close, show, skip, timeout, finish and error callback
 * otherwise does nothing.
 */
package app.ui;

import android.view.View;

public class AdListenerAdapter implements AdCallbacks.AdEventListener, FullScreenAdListener {

    @Override
    public void onLoaded(View view) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdTimeOver() {
    }

    @Override
    public void onAdFinish() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
