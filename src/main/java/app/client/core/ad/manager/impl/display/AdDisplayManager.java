package app.client.core.ad.manager.impl.display;

import android.app.Activity;

import com.app.core.lifecycle.AppContextHolder;

import app.ui.AdLoader;

/** Shows an interstitial ad of a unit on the activity that is on top. */
public final class AdDisplayManager {
    private static final AdDisplayManager INSTANCE = new AdDisplayManager();

    private AdDisplayManager() {
    }

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    public void show(String adUnitId) {
        Activity top = AppContextHolder.getInstance().getTopActivity();
        if (top != null) {
            AdLoader.showInterstitialAd(top, adUnitId);
        }
    }
}
