package app.ui;

/** {@link AdCallbacks.RewardCallback} with empty methods: subclasses override the events they handle. */
public class RewardAdCallback implements AdCallbacks.RewardCallback {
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
    public void onAdDismiss() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
