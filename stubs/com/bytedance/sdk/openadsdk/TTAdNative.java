// Stand-in for the ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative). No ad server here: a load
// answers with what a test handed over with offer()/offerError() (once), else with a "no ad" error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.List;

public class TTAdNative {
    private static List<?> offeredAds;
    private static String offeredError;
    private static int offeredCode;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public TTAdNative(Context context) {
    }

    /** A test hands the next load these ads. */
    public static void offer(List<?> ads) {
        offeredAds = ads;
    }

    /** A test makes the next load fail with this error. */
    public static void offerError(int code, String message) {
        offeredCode = code;
        offeredError = message;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> take(ErrorSink sink) {
        List<?> ads = offeredAds;
        String error = offeredError;
        offeredAds = null;
        offeredError = null;
        if (ads == null) {
            sink.onError(error == null ? 20001 : offeredCode, error == null ? "no ad" : error);
        }
        return (List<T>) ads;
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        List<TTFeedAd> ads = take(listener::onError);
        if (ads != null) {
            listener.onFeedAdLoad(ads);
        }
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = take(listener::onError);
        if (ads != null) {
            listener.onNativeExpressAdLoad(ads);
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        List<TTRewardVideoAd> ads = take(listener::onError);
        if (ads != null) {
            listener.onRewardVideoAdLoad(ads.isEmpty() ? null : ads.get(0));
        }
    }
}
