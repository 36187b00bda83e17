// Stand-in for the mediation ad SDK's ad loaders behind app.ui.AdProvider (splash, interstitial,
// reward video, full-screen express, native, express).
package apc.mediation.api.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ui.AdProvider;
import app.ui.ExpressAdWrapper;
import app.ui.FullScreenAdWrapper;
import app.ui.InterstitialAdWrapper;
import app.ui.NativeAdWrapper;
import app.ui.RewardAdWrapper;
import app.ui.SplashAdWrapper;

/**
 * The SDK's ad loaders. The stand-in answers "no ad": every load reports {@code onError(-1, "no ad")}
 * to its listener at once, nothing is ever ready, show does nothing.
 */
public class MediationAdLoader implements AdProvider.SplashAd, AdProvider.InterstitialAd,
        AdProvider.RewardVideoAd, AdProvider.FullScreenExpressAd, AdProvider.NativeAd, AdProvider.ExpressAd {

    @Override
    public void load(Activity activity, String unitId, int count, String extra, SplashAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void load(Activity activity, String unitId, InterstitialAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void load(Activity activity, String unitId, RewardAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void load(Activity activity, String unitId, float width, float height, FullScreenAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void load(Activity activity, String unitId, ViewGroup container, NativeAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void loadExpress(Activity activity, String unitId, float width, float height, int refreshTime, ExpressAdWrapper listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void show(Activity activity, String unitId) {
    }

    @Override
    public void showNow(Activity activity, String unitId) {
    }

    @Override
    public boolean tryShow(Activity activity, String unitId) {
        return false;
    }

    @Override
    public boolean isReady(Activity activity, String unitId) {
        return false;
    }
}
