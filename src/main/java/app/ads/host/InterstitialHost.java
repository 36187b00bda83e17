/*
 * Supplies FullScreenAdHost's loading step for a draw ad: load() calls loadAd only for an enabled
 * slot that is not already showing, and loadAd asks AdLoader with the default draw settings.
 */
package app.ads.host;

import android.app.Activity;

import app.ui.AdLoader;
import app.ui.AdState;

/** A {@link FullScreenAdHost} for an interstitial (draw) ad. */
public class InterstitialHost extends FullScreenAdHost {
    public InterstitialHost(Activity activity, String adUnitId, AdState adState, Runnable onDone) {
        super(activity, adUnitId, adState, onDone);
    }

    @Override
    protected void loadAd() {
        // The listener is tied to this host, so it routes show, dismiss and failure back to this
        // slot.
        AdLoader.loadDrawAdDefault(getActivity(), getAdUnitId(), new InterstitialListener(this));
    }
}
