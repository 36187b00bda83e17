/*
 * Decides whether a splash-screen step should load a reward video for one placement, and otherwise
 * ends the step at once. call() runs the base step and then stops through finish() if the shared
 * AdState is disabled or the reward quota check fails. Only when both checks pass does it ask
 * AdLoader to load the reward video, passing an AdFragmentListener that later ends the step
 * through the static finishAfter helpers. onDestroy asks AdLoader to show the reward ad again,
 * using the same activity and placement as call().
 */
package app.ads.host;

import app.ads.host.AdRequest;
import app.splash.SplashActivity;
import app.stat.TracePoint;

import app.ui.AdLoader;
import app.ui.AdState;
import app.ui.StringDecoder2;
import app.ui.AdStepLogger;
import app.ui.AppConfig;

public class AdFragment extends AdStep {

    /**
     * Supplied by the caller; call() reads only its enabled flag before doing any other work.
     */
    private AdState state;
    /**
     * Used both for loading in call() and for showing in onDestroy, and read by the listener
     * through getPlacementId, so every request targets the same slot.
     */
    private String placementId;


    public AdFragment(AdState state, SplashActivity splashActivity, String placementId, AdRequest adRequest) {
        super(splashActivity, adRequest);
        this.state = state;
        this.placementId = placementId;
    }

    /**
     * Static entry points for AdFragmentListener; all three only call finish() and differ only in
     * the event they stand for.
     */
    public static void finishAfterDismiss(final AdFragment f) {
        f.finish();
    }

    public static void finishAfterError(final AdFragment f) {
        f.finish();
    }

    public static void finishAfterClose(final AdFragment f) {
        f.finish();
    }

    /**
     * Checks the reward quota: not ready when the limit is reached or when it is not charged.
     */
    private Boolean checkReadyToShow() {
        TracePoint.mark(620339);
        // Both flags are read before refresh(), so the decision uses the quota as it was on entry,
        // while the logged used and limit counts reflect the state after the refresh.
        boolean isReached = AppConfig.rewardQuota.isReached();
        boolean isCharged = AppConfig.rewardQuota.isCharged();
        AppConfig.rewardQuota.refresh();
        AdStepLogger.info(StringDecoder2.decode(""), AppConfig.rewardQuota.getUsedCount(), AppConfig.rewardQuota.getLimitCount());

        // The reached check comes first. With isReached true the method returns FALSE whatever
        // isCharged is, and only isReached false with isCharged true gives TRUE.
        if (isReached) {
            AdStepLogger.debug(StringDecoder2.decode(""));
            TracePoint.mark(620340);
            return Boolean.FALSE;
        }
        if (!isCharged){
            AdStepLogger.debug(StringDecoder2.decode(""));
            TracePoint.mark(620341);
            return Boolean.FALSE;
        }
        TracePoint.mark(620342);
        return Boolean.TRUE;
    }

    public AdState getState() {
        return state;
    }

    public String titleText() {
        tagText(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public String labelText() {
        keyText(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public String tagText() {
        labelText(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public String keyText() {
        labelText(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public String captionText() {
        tagText(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    @Override
    public void call() throws Throwable {
        // The base step runs first, so its setup happens even when this step ends immediately
        // below.
        super.call();

        AdStepLogger.debug(StringDecoder2.decode(""));
        // A disabled state ends the step before the quota is read or refreshed.
        if (!getState().enabled) {
            AdStepLogger.warn(StringDecoder2.decode(""));
            finish();
            return;
        }
        // checkReadyToShow returns only the constants TRUE or FALSE, so unboxing here never meets
        // null.
        if(!checkReadyToShow()){
            finish();
            return;
        }

        AdStepLogger.debug(StringDecoder2.decode(""));
        TracePoint.mark(620344);
        // The step is not finished here. It ends later through the listener, on an error, on a
        // dismissal, or when the loaded ad cannot be shown.
        AdLoader.loadRewardVideoOpt(true, this.getActivity(), this.getPlacementId(), new AdFragmentListener(this));
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown.
        AdLoader.showRewardAd(this.getActivity(), this.getPlacementId());
    }

    public void idleOne() { int i = 0; for (int k = 0; k < 77; k++) { i += k; } }


    public void idleTwo() { int v = 0; for (int idx = 0; idx < 78; idx++) { v += idx; } }


    public void idleThree() { int c = 1; int step = 3; for (int n = 0; n < 48; n++) { c += step; } }
}
