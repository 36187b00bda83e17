package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apc.mediation.api.ads.MediationAdLoader;

/**
 * The ad SDK as a test drives it: records each call as "kind call unit" (e.g. "reward load r1"), keeps each
 * load's listener so the test can hand it an ad (or an error), and says "ready" as the test sets.
 * {@link #install()} puts it behind AdProvider, {@link #uninstall()} puts the "no ad" stand-in back.
 */
public class TestAdSdk {
    public final List<String> calls = new ArrayList<>();
    public boolean ready;
    public volatile InterstitialAdWrapper interstitial;
    public volatile RewardAdWrapper reward;
    public volatile FullScreenAdWrapper fullScreen;
    public volatile NativeAdWrapper nativeAd;

    public static TestAdSdk install() {
        TestAdSdk sdk = new TestAdSdk();
        AdProvider.splash = sdk.new Loader("splash");
        AdProvider.interstitial = sdk.new Loader("interstitial");
        AdProvider.rewardVideo = sdk.new Loader("reward");
        AdProvider.fullScreenExpress = sdk.new Loader("fullScreen");
        AdProvider.nativeAd = sdk.new Loader("native");
        return sdk;
    }

    public static void uninstall() {
        MediationAdLoader noAd = new MediationAdLoader();
        AdProvider.splash = noAd;
        AdProvider.interstitial = noAd;
        AdProvider.rewardVideo = noAd;
        AdProvider.fullScreenExpress = noAd;
        AdProvider.nativeAd = noAd;
    }

    /** Lets the main thread run until the condition holds (loads run on a pool thread), at most 5 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One kind of ad loader of the SDK. */
    class Loader implements AdProvider.SplashAd, AdProvider.InterstitialAd, AdProvider.RewardVideoAd,
            AdProvider.FullScreenExpressAd, AdProvider.NativeAd {
        private final String kind;

        Loader(String kind) {
            this.kind = kind;
        }

        private void record(String call, String unitId) {
            synchronized (calls) {
                calls.add(kind + " " + call + " " + unitId);
            }
        }

        @Override
        public void load(Activity activity, String unitId, int count, String extra, SplashAdWrapper listener) {
            record("load", unitId);
        }

        @Override
        public void load(Activity activity, String unitId, InterstitialAdWrapper listener) {
            interstitial = listener;
            record("load", unitId);
        }

        @Override
        public void load(Activity activity, String unitId, RewardAdWrapper listener) {
            reward = listener;
            record("load", unitId);
        }

        @Override
        public void load(Activity activity, String unitId, float width, float height, FullScreenAdWrapper listener) {
            fullScreen = listener;
            record("load", unitId);
        }

        @Override
        public void load(Activity activity, String unitId, ViewGroup container, NativeAdWrapper listener) {
            nativeAd = listener;
            record("load", unitId);
        }

        @Override
        public void show(Activity activity, String unitId) {
            record("show", unitId);
        }

        @Override
        public void showNow(Activity activity, String unitId) {
            record("showNow", unitId);
        }

        @Override
        public boolean tryShow(Activity activity, String unitId) {
            record("tryShow", unitId);
            return ready;
        }

        @Override
        public boolean isReady(Activity activity, String unitId) {
            return ready;
        }
    }
}
