package shared;

import apc.mediation.api.ads.view.FeedAd;

/** Feed (native) ad listener that ignores every callback; subclasses override the ones they need. */
public class NativeAdCallback implements FeedAd.ADListener {

    @Override
    public void onAdShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onLoaded() {
    }
}
