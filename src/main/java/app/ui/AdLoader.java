/*
 * Static entry point that sends splash, interstitial, reward video, native, express, draw and
 * full-screen ad requests to the matching AdProvider slot. Each load method wraps the caller's
 * listener in a type-specific wrapper and then runs the out-app and unit checks. When a check
 * rejects the request, it reports onError(-1, ...) through that wrapper on the caller's thread.
 * Otherwise it hands the provider call to a cached thread pool through post, except native loads,
 * which stay on the caller's thread. Show methods require the main thread and log each request
 * through UnitLog before delegating.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import apc.sdk.base.core.common.internal.ad.util.ActivityChecker;
import apc.sdk.base.core.common.internal.ad.util.AdConfigProvider;
import apc.mediation.api.config.AppContextHolder;
import apc.mediation.api.ads.view.BannerAdView;
import apc.mediation.api.ads.view.FeedAd;
import apc.mediation.api.ads.view.FeedAdView;
import apc.mediation.api.ads.view.BannerAd;
import app.common.core.support.util.ThreadUtils;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

/**
 * 广告调用工具类
 * 封装广告加载与展示流程
 */
public class AdLoader {

    private static final boolean DEBUG_MODE = false;

    /**
     * Compares the current thread's looper with the main looper, so any background thread fails,
     * including one with no looper at all. The show methods call this before their try block, so
     * the IllegalStateException reaches the caller instead of being logged and swallowed.
     */
    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void showSplashAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            // Any exception from the provider is logged and swallowed here and in the other show
            // methods, so the caller gets no signal that showing failed.
            AdProvider.express.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static void showInterstitialAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            AdProvider.interstitial.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static void showRewardAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            AdProvider.rewardVideo.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static void showNativeAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            AdProvider.nativeAd.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static void showDrawAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            // Routes through the same fullScreenExpress provider that showFullScreenAd uses.
            AdProvider.fullScreenExpress.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static void showFullScreenAd(Activity activity, String unitID) {
        checkMainThread();
        try {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

            AdProvider.fullScreenExpress.show(activity, unitID);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Works out the width left for the view inside the screen and hands it to the callback in dp,
     * together with the view itself.
     */
    public static final <T extends View> void applyAvailableWidth(final T view, ViewCallback<T, Integer> call) {
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int horizontalMargin = 0;
        // The instanceof test also rejects null params, which a view has before it is attached.
        // Params without margins leave the margin at 0.
        if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
            horizontalMargin = margin.leftMargin + margin.rightMargin;
        }
        // Subtracts from the full screen width, not the parent's width, so the parent's own
        // padding is not removed. Example: a 1080 px screen with 16 px padding and 24 px margin on
        // each side gives 1080 - 32 - 48 = 1000 px before the dp conversion.
        call.call(view, DensityUtil.pxToDp(DensityUtil.getScreenWidth() - horizontalPadding - horizontalMargin));
    }

    /**
     * Builds a banner view that is initialised and has its listener attached; nothing in this
     * method starts a load.
     */
    public static BannerAdView createBannerAd(Context context, String unitId, BannerAd.ADListener listener) {
        BannerAdView banner = new BannerAdView(context);
        AdListenerWrapper adListener = new AdListenerWrapper(StringDecoder.decode(""), unitId, listener);
        // The lambda captures the banner created above, so any error the wrapper reports collapses
        // that banner to GONE.
        adListener.setErrorAction(() -> hideBannerAd(banner));
        banner.init(AdConfigProvider.instance.getConfig(context), unitId);
        banner.setListener(adListener);
        return banner;
    }

    /**
     * Same construction as createBannerAd, for a feed view; the wrapper's error action sets the
     * view to GONE.
     */
    public static FeedAdView createNativeAd(Context context, String unitId, FeedAd.ADListener listener) {
        FeedAdView ad = new FeedAdView(context);
        FeedAdWrapper ad1 = new FeedAdWrapper(StringDecoder.decode(""), unitId, listener);
        ad1.setErrorAction(() -> hideNativeAd(ad));
        ad.init(AdConfigProvider.instance.getConfig(context), unitId);
        ad.setListener(ad1);
        return ad;
    }

    /**
     * Full screen width in dp with no padding or margin removed, unlike applyAvailableWidth.
     */
    public static final int getAvailableWidthDp() {
        return DensityUtil.pxToDp(DensityUtil.getScreenWidth());
    }

    private static void hideNativeAd(FeedAdView ad) {
        ad.setVisibility(View.GONE);
    }

    /**
     * Returns true at once in the China region, or when the out-app switch is explicitly false.
     * Only otherwise is the unit id checked against the filter set.
     */
    public static boolean isUnitAllowed(String unitId) {
        if (IntentFactory.instance.isChinaRegion()) {
            return true;
        }
        // A null switch does not return here; it falls through to the filter check.
        Boolean adAllowOtherCountry = AppContextHolder.getInstance().getOutAppSwitch();
        if (adAllowOtherCountry != null && !adAllowOtherCountry) {
            return true;
        }
        // 在过滤集合中的广告位不允许加载
        Set<String> filter = new HashSet<>();
        // The set is rebuilt from 18 decoded ids on every call; duplicate ids collapse into one
        // entry.
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        filter.add(StringDecoder.decode(""));
        // A unit is refused only when its id is in the set, so a null or unknown id is allowed.
        return !filter.contains(unitId);
    }

    /**
     * Queries the provider once and logs the result formatted into the message, so every readiness
     * check leaves a log entry; isRewardReady has the same shape.
     */
    public static boolean isInterstitialReady(Activity activity, String unitID) {
        boolean isReady = AdProvider.interstitial.isReady(activity, unitID);

        UnitLog.logMessage(StringDecoder.decode(""), unitID, MessageFormat.format(StringDecoder.decode(""), isReady));
        return isReady;
    }

    public static boolean isRewardReady(Activity activity, String unitID) {
        boolean isReady = AdProvider.rewardVideo.isReady(activity, unitID);

        UnitLog.logMessage(StringDecoder.decode(""), unitID, MessageFormat.format(StringDecoder.decode(""), isReady));
        return isReady;
    }

    /**
     * The private loaders below forward their arguments to the provider unchanged. Pairs such as
     * loadExpressBanner and loadExpressFeed, or loadRewardVideo and loadRewardVideoWithListener,
     * make identical calls.
     */
    private static void loadExpressBanner(Activity activity, String unitId, float width, float height, int refreshTime, ExpressAdWrapper listener) {
        AdProvider.express.loadExpress(activity, unitId, width, height, refreshTime, listener);
    }

    private static void hideBannerAd(BannerAdView banner) {
        banner.setVisibility(View.GONE);
    }

    private static void loadExpressFeed(Activity activity, String unitId, float width, float height, int refreshTime, ExpressAdWrapper callback) {
        AdProvider.express.loadExpress(activity, unitId, width, height, refreshTime, callback);
    }

    private static void loadInterstitial(Activity activity, String unitId, InterstitialAdWrapper listen) {
        AdProvider.interstitial.load(activity, unitId, listen);
    }

    private static void loadInterstitialWithListener(Activity activity, String unitId, InterstitialAdWrapper listener) {
        AdProvider.interstitial.load(activity, unitId, listener);
    }

    private static void loadRewardVideo(Activity activity, String unitId, RewardAdWrapper listener) {
        AdProvider.rewardVideo.load(activity, unitId, listener);
    }

    private static void loadRewardVideoWithListener(Activity activity, String unitId, RewardAdWrapper listener) {
        AdProvider.rewardVideo.load(activity, unitId, listener);
    }

    public static void loadRewardVideoAuto(Activity activity, String unitID, AdCallbacks.RewardCallback listener) {
        loadRewardVideoOpt(false, activity, unitID, listener);
    }

    private static void loadSplashListener(Activity activity, String unitId, SplashAdWrapper listener) {
        // loadSplashWithListener makes this same call with the same fixed arguments.
        AdProvider.splash.load(activity, unitId, 1, "", listener);
    }

    private static void loadFullScreenExpress(Activity activity, String unitId, float width, float height, FullScreenAdWrapper listener) {
        AdProvider.fullScreenExpress.load(activity, unitId, width, height, listener);
    }

    private static void loadFullScreenExpressWithListener(Activity activity, String unitId, float width, float height, FullScreenAdWrapper listener) {
        AdProvider.fullScreenExpress.load(activity, unitId, width, height, listener);
    }

    private static void loadSplashWithListener(Activity activity, String unitId, SplashAdWrapper listener) {
        AdProvider.splash.load(activity, unitId, 1, "", listener);
    }

    /**
     * Both runAction and runActionDelayed call the callback straight away on the current thread.
     * post depends on runActionDelayed being called from inside its pool task.
     */
    private static void runAction(Action callback) {
        callback.call();
    }

    private static void runActionDelayed(Action callback) {
        callback.call();
    }

    /**
     * The wrapper is built before the checks, so a rejection reaches the listener through the same
     * wrapper as provider errors. A rejected call returns without touching the provider.
     */
    public static void loadExpressAd(boolean outApp, Activity activity, String unitID, float width, float height, int refreshTime, ExpressAdListener listener) {
        ExpressAdWrapper wrapper = new ExpressAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        // The provider call runs on a cached-pool thread, so this method returns before loading
        // starts.
        post(() -> loadExpressFeed(activity, unitID, width, height, refreshTime, wrapper));
    }

    public static void loadExpressAdDefault(Activity activity, String unitID, float width, float height, int refreshTime, ExpressAdListener listener) {
        loadExpressAd(false, activity, unitID, width, height, refreshTime, listener);
    }

    public static void loadDrawAdDefault(Activity activity, String unitID, DrawAdListener listener) {
        loadDrawAd(false, activity, unitID, listener);
    }

    /**
     * Draw ads load through the interstitial provider, with an InterstitialAdWrapper around the
     * DrawAdListener.
     */
    public static void loadDrawAd(boolean outApp, Activity activity, String unitID, DrawAdListener listener) {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        post(() -> loadInterstitial(activity, unitID, wrapper));
    }

    /**
     * The title combines both unit ids and is used only for logging. A fragment is created only
     * when showOrNot is true.
     */
    public static Fragment getVideoFragment(boolean showOrNot, String unitId, String videoUnitId) {
        String title = MessageFormat.format(StringDecoder.decode(""), unitId, videoUnitId);
        if (showOrNot) {
            UnitLog.logMessage(StringDecoder.decode(""), title, StringDecoder.decode(""));
            return VideoFragmentFactory.instance.createFragment(unitId, videoUnitId);
        } else {
            UnitLog.logInfo(StringDecoder.decode(""), title, StringDecoder.decode(""));
        }
        // Callers must handle null whenever showOrNot is false.
        return null;
    }

    public static void loadFloatAd(Activity activity, String unitID, float width, float height, FullScreenAdListener listener) {
        loadFullScreenAd(false, activity, unitID, width, height, listener);
    }

    /**
     * loadRewardVideoAuto reaches this with outApp set to false. The load itself is posted to the
     * pool like the other loads.
     */
    public static void loadRewardVideoOpt(boolean outApp, Activity activity, String unitID, AdCallbacks.RewardCallback listener) {
        RewardAdWrapper wrapper = new RewardAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        post(() -> loadRewardVideoWithListener(activity, unitID, wrapper));
    }

    public static void loadFullScreenAd(boolean outApp, Activity activity, String unitID, float width, float height, FullScreenAdListener listener) {
        FullScreenAdWrapper wrapper = new FullScreenAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        post(() -> loadFullScreenExpressWithListener(activity, unitID, width, height, wrapper));
    }

    public static void loadSplashAd(Activity activity, String unitID, EmptyAdListener listener) {
        loadSplashOpt(false, activity, unitID, listener);
    }

    public static void loadNativeAd(Activity activity, String unitID, ViewGroup viewGroup, AdListenerAdapter listener) {
        loadNativeAdOpt(false, activity, unitID, viewGroup, listener);
    }

    /**
     * Unlike the other load methods, this one is not posted: the provider call runs on the calling
     * thread, with the ViewGroup passed straight through.
     */
    public static void loadNativeAdOpt(boolean outApp, Activity activity, String unitID, ViewGroup viewGroup, AdListenerAdapter listener) {
        NativeAdWrapper wrapper = new NativeAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        AdProvider.nativeAd.load(activity, unitID, viewGroup, wrapper);
    }

    /**
     * Wraps the action in a pool task so that the provider's load call leaves the caller's thread.
     */
    private static final void post(Action callback) {
        ThreadUtils.runInCachedPool(() -> runActionDelayed(callback));
    }

    /**
     * Logs the attempt, then refuses an activity that ActivityChecker reports as invalid and
     * returns false.
     */
    public static boolean showInterstitialNow(Activity activity, String unitID) {
        checkMainThread();
        UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

        if (!ActivityChecker.isActivityValid(activity)) {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));
            return false;
        }

        // Returns the provider's tryShow result as is; unlike showRewardNow, no readiness check
        // runs first.
        return AdProvider.interstitial.tryShow(activity, unitID);
    }

    public static boolean showRewardNow(Activity activity, String unitID) {
        checkMainThread();
        // isRewardReady already logs readiness. A unit that is not ready returns false before the
        // activity check, with no further log.
        if (isRewardReady(activity, unitID)) {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));
        } else {
            return false;
        }

        if (!ActivityChecker.isActivityValid(activity)) {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));
            return false;
        }

        return AdProvider.rewardVideo.tryShow(activity, unitID);
    }

    /**
     * Same guard as showInterstitialNow, but it returns nothing, so callers cannot tell whether
     * the splash was shown.
     */
    public static void showSplashNow(Activity activity, String unitID) {
        checkMainThread();
        UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));

        if (!ActivityChecker.isActivityValid(activity)) {
            UnitLog.logMessage(StringDecoder.decode(""), unitID, StringDecoder.decode(""));
            return;
        }

        AdProvider.splash.showNow(activity, unitID);
    }

    public static void loadSplashOpt(boolean outApp, Activity activity, String unitID, EmptyAdListener listener) {
        SplashAdWrapper wrapper = new SplashAdWrapper(StringDecoder.decode(""), unitID, listener);
        if (!isOutAppAllowed(outApp)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        if (!isUnitAllowed(unitID)) {
            wrapper.onError(-1, StringDecoder.decode(""));
            return;
        }
        post(() -> loadSplashListener(activity, unitID, wrapper));

    }

    // 始终允许
    private static boolean isOutAppAllowed(boolean outApp) {
        // The outApp argument never changes the result, so the out-app check in every load method
        // passes.
        return true;
    }

}
