/*
 * Carries interstitial ad events for an InterstitialHost. A load posts an InterstitialAction that
 * tries to show the ad immediately; success sets the host's AdState.showing flag. Showing,
 * dismissal and errors each report to a static InterstitialHost hook. On dismissal the showing
 * flag is cleared and AdLoader is asked to show an interstitial for the same ad unit before
 * onDismissed runs.
 */
package app.ads.host;

import app.ui.AdLoader;
import app.ui.InterstitialAdCallback;
import app.ui.StringDecoder2;
import app.ui.AdStepLogger;

/**
 * Interstitial ad callbacks for {@link InterstitialHost}.
 */
class InterstitialListener extends InterstitialAdCallback {
    private final InterstitialHost owner;

    public InterstitialListener(InterstitialHost owner) {
        this.owner = owner;
    }

    void checkAndFinish() {
        // mark the ad as showing, or hand over to the host when it could not be shown
        if (AdLoader.showInterstitialNow(owner.getActivity(), owner.getAdUnitId())) {
            // showing stays true from a successful show until onAdDismiss clears it; onError does
            // not reset it.
            owner.getAdState().showing = true;
        } else {
            InterstitialHost.onNotShown(owner);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdStepLogger.debug(StringDecoder2.decode(""));
        // The show attempt is deferred through owner.post rather than made inside this callback.
        owner.post(new InterstitialAction(this));
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        InterstitialHost.onShown(owner);
        // The count is read after onShown, so the logged value includes any update onShown makes.
        AdStepLogger.info(StringDecoder2.decode(""), InterstitialHost.getCounter(owner).getCount());
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // Cleared before showInterstitialAd and onDismissed run, so both see the ad as no longer
        // showing.
        owner.getAdState().showing = false;
        AdStepLogger.debug(StringDecoder2.decode(""));
        AdLoader.showInterstitialAd(owner.getActivity(), owner.getAdUnitId());
        InterstitialHost.onDismissed(owner);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        AdStepLogger.info(StringDecoder2.decode(""), code, msg);

        InterstitialHost.onFailed(owner);
    }
}
