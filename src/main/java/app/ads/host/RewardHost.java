/*
 * Supplies FullScreenAdHost's loading step for a rewarded video: load() calls loadAd only for an
 * enabled slot that is not already showing.
 */
package app.ads.host;

import android.app.Activity;

import app.ui.AdLoader;
import app.ui.AdState;

/** A {@link FullScreenAdHost} for a rewarded video ad. */
public class RewardHost extends FullScreenAdHost {
    public RewardHost(Activity activity, String adUnitId, AdState adState, Runnable onDone) {
        super(activity, adUnitId, adState, onDone);
    }

    @Override
    protected void loadAd() {
        // The RewardListener is bound to this host, so the video's outcomes reach this slot's
        // counter and end action.
        AdLoader.loadRewardVideoOpt(false, getActivity(), getAdUnitId(), new RewardListener(this));
    }
}
