/*
 * Handles reward ad events for a RewardHost, following the same pattern as InterstitialListener. A
 * load posts a RewardAction that calls showRewardNow; success sets the host's AdState.showing flag
 * and failure runs RewardHost.onNotShown. onAdShow, onAdDismiss and onError report to static
 * RewardHost hooks. On dismissal the showing flag is cleared and another reward show is requested
 * for the same ad unit.
 */
package app.ads.host;

import app.ui.AdLoader;
import app.ui.RewardAdCallback;
import app.ui.StringDecoder2;
import app.ui.AdStepLogger;

/**
 * Ad callbacks for {@link RewardHost}.
 */
class RewardListener extends RewardAdCallback {
    private final RewardHost owner;

    public RewardListener(RewardHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdStepLogger.debug(StringDecoder2.decode(""));
        owner.post(new RewardAction(this));
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        RewardHost.onShown(owner);
        // The count is read after onShown, so the logged value includes any update onShown makes.
        AdStepLogger.info(StringDecoder2.decode(""), RewardHost.getCounter(owner).getCount());
    }

    void checkAndFinish() {
        // mark the ad as showing, or hand over to the host when it could not be shown
        if (AdLoader.showRewardNow(owner.getActivity(), owner.getAdUnitId())) {
            owner.getAdState().showing = true;
        } else {
            RewardHost.onNotShown(owner);
        }
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // showing is reset before AdLoader.showRewardAd and onDismissed run, so both see it as
        // false.
        owner.getAdState().showing = false;
        AdStepLogger.debug(StringDecoder2.decode(""));
        AdLoader.showRewardAd(owner.getActivity(), owner.getAdUnitId());
        RewardHost.onDismissed(owner);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        AdStepLogger.info(StringDecoder2.decode(""), code, msg);


        // onError leaves showing untouched; only onAdDismiss resets it.
        RewardHost.onFailed(owner);
    }
}
