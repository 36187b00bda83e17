/*
 * Video ad listener whose callbacks all have empty bodies, usable wherever a listener is required
 * or as a base that overrides only the events needed.
 */
package app.ui;

public class EmptyAdListener implements AdCallbacks.VideoAdListener {

    @Override
    public void onLoaded() {

    }

    @Override
    public void onPlayStart(boolean startPlay, String content) {

    }

    @Override
    public void onPlayComplete(int completeCount, String content) {

    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onClick() {

    }

    /**
     * Errors are dropped here too; a subclass must override this to see failures.
     */
    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClosed() {

    }
}
