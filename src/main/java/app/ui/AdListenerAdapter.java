package app.ui;

public class AdListenerAdapter implements AdCallbacks.AdEventListener {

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
