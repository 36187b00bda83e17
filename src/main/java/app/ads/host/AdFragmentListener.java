/*
 * Receives reward ad events for one AdFragment and carries the step to its end. onAdLoaded counts
 * the load in the shared daily quota counter and posts an AdFragmentAction, which calls
 * checkAndFinish to try showing the ad. A failed show, an error and a dismissal each finish the
 * step; a dismissal first requests another show for the same placement.
 */
package app.ads.host;

import app.stat.TracePoint;

import app.ui.AdLoader;
import app.ui.RewardAdCallback;
import app.ui.StringDecoder2;
import app.ui.AdStepLogger;
import app.ui.AppConfig;

/**
 * Reward ad callbacks for {@link AdFragment}.
 */
class AdFragmentListener extends RewardAdCallback {
    private final AdFragment owner;

    public AdFragmentListener(AdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        AdStepLogger.debug(StringDecoder2.decode(""));
        TracePoint.mark(620348);
    }

    @Override
    public void onAdLoaded() {
        // count one more loaded reward ad
        AppConfig.rewardQuota.setDailyCount(AppConfig.rewardQuota.getDailyCount() + 1);
        TracePoint.mark(620346);

        AdStepLogger.info(StringDecoder2.decode(""), AppConfig.rewardQuota.getDailyCount());


        // Showing is deferred through owner.post instead of happening inside this callback; the
        // posted action holds this listener and calls back into checkAndFinish.
        owner.post(new AdFragmentAction(this));
    }

    void checkAndFinish() {

        // When showRewardNow returns true, the step stays open and waits for onAdDismiss or
        // onError to finish it.
        if (!AdLoader.showRewardNow(owner.getActivity(), this.owner.getPlacementId())) {
            TracePoint.mark(620347);
            AdFragment.finishAfterDismiss(owner);
        }
    }

    @Override
    public void onError(int code, String error) {
        TracePoint.mark(620345);
        AdStepLogger.info(StringDecoder2.decode(""), code, error);
        AdFragment.finishAfterError(owner);
    }


    @Override
    public void onAdClicked() {
        TracePoint.mark(620349);
    }
    @Override
    public void onAdDismiss() {
        AdStepLogger.debug(StringDecoder2.decode(""));
        AdLoader.showRewardAd(owner.getActivity(), this.owner.getPlacementId());
        AdFragment.finishAfterClose(owner);
    }
}
