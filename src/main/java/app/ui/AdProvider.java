package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import apc.mediation.api.ads.MediationAdLoader;

/**
 * The app's entry to the ad SDK: one loader per ad kind, used by {@link AdLoader}.
 * The fields hold the SDK's loaders.
 */
public final class AdProvider {
    public static SplashAd splash = new MediationAdLoader();
    public static InterstitialAd interstitial = new MediationAdLoader();
    public static RewardVideoAd rewardVideo = new MediationAdLoader();
    public static FullScreenExpressAd fullScreenExpress = new MediationAdLoader();
    public static NativeAd nativeAd = new MediationAdLoader();
    public static ExpressAd express = new MediationAdLoader();

    private AdProvider() {
    }

    /** Express (template) ads. */
    public interface ExpressAd {
        void show(Activity activity, String unitId);

        void loadExpress(Activity activity, String unitId, float width, float height, int refreshTime, ExpressAdWrapper listener);
    }

    /** Splash ads. */
    public interface SplashAd {
        void load(Activity activity, String unitId, int count, String extra, SplashAdWrapper listener);

        void show(Activity activity, String unitId);

        void showNow(Activity activity, String unitId);

        boolean isReady(Activity activity, String unitId);
    }

    /** Interstitial ads. */
    public interface InterstitialAd {
        void load(Activity activity, String unitId, InterstitialAdWrapper listener);

        void show(Activity activity, String unitId);

        boolean tryShow(Activity activity, String unitId);

        boolean isReady(Activity activity, String unitId);
    }

    /** Rewarded video ads. */
    public interface RewardVideoAd {
        void load(Activity activity, String unitId, RewardAdWrapper listener);

        void show(Activity activity, String unitId);

        boolean tryShow(Activity activity, String unitId);

        boolean isReady(Activity activity, String unitId);
    }

    /** Full-screen express ads (a view of the given size in dp). */
    public interface FullScreenExpressAd {
        void load(Activity activity, String unitId, float width, float height, FullScreenAdWrapper listener);

        void show(Activity activity, String unitId);
    }

    /** Native ads shown inside a container. */
    public interface NativeAd {
        void load(Activity activity, String unitId, ViewGroup container, NativeAdWrapper listener);

        void show(Activity activity, String unitId);
    }
}
