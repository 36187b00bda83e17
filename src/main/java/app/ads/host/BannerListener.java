/*
 * Reacts to banner ad events for a BannerHost and a single BaseCard. A loaded view is not attached
 * inside the callback; it is posted in a ViewAttachAction, whose call() returns to attachView and
 * then to BannerHost.attachAd. Errors are passed to BannerHost.onBannerError.
 */
package app.ads.host;

import android.view.View;

import app.ui.BannerAdCallback;
import app.ui.BaseCard;
import app.ui.AdStepLogger;
import app.ui.StringDecoder2;

/**
 * Banner ad callbacks for {@link BannerHost}: attaches the loaded view, hides the container when closed
 * and hands errors back to the host.
 */
class BannerListener extends BannerAdCallback {
    private final BannerHost owner;
    /**
     * The card each loaded view is attached to; it is fixed per listener, so one listener serves
     * one card.
     */
    private final BaseCard card;

    public BannerListener(BannerHost owner, BaseCard card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onLoaded(final View adView) {
        super.onLoaded(adView);
        AdStepLogger.debug(StringDecoder2.decode(""));
        // The view and card are captured in the action now and attached only when the posted
        // action runs.
        owner.post(new ViewAttachAction(this, card, adView));
    }

    void attachView(BaseCard card, View adView) {
        BannerHost.attachAd(owner, card, adView);
    }

    @Override
    public void onError(int code, String err) {
        super.onError(code, err);
        AdStepLogger.error(StringDecoder2.decode(""), code, err);
        BannerHost.onBannerError(owner);
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdStepLogger.debug(StringDecoder2.decode(""));
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // When the host has no container, closing does nothing beyond the base callback.
        if (null != BannerHost.getContainer(owner)) {
            BannerHost.getContainer(owner).setVisibility(View.GONE);
        }
    }
}
