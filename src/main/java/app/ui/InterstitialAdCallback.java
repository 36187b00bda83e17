package app.ui;

/** {@link DrawAdListener} with empty methods: subclasses override the interstitial events they handle. */
public class InterstitialAdCallback implements DrawAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
