// Stand-in for the third ad SDK's loader (com.ttshell.sdk.api.TTObNative; obfuscated callback names
// kept: OooO00o is the error). No ad server here: a load answers with what a test handed over with
// offer()/offerError() (once), else with a "no ad" error.
package com.ttshell.sdk.api;

import android.content.Context;

import com.ttshell.sdk.api.model.TTObSlot;

import java.util.List;

public class TTObNative {
    private static List<?> offeredAds;
    private static String offeredError;
    private static int offeredCode;

    public interface FeedObListener {
        void OooO00o(int code, String message);

        void OooO0O0(List<TTFeedOb> ads);
    }

    public interface NativeExpressObListener {
        void OooO00o(int code, String message);

        void OooO0O0(List<TTNativeExpressOb> ads);
    }

    /** OooO0O0 is "cached", OooO0OO the loaded ad. */
    public interface RewardVideoObListener {
        void OooO00o(int code, String message);

        void OooO0O0();

        void OooO0OO(TTRewardVideoOb ad);
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    public TTObNative(Context context) {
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

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {
        List<TTFeedOb> ads = take(listener::OooO00o);
        if (ads != null) {
            listener.OooO0O0(ads);
        }
    }

    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
        List<TTNativeExpressOb> ads = take(listener::OooO00o);
        if (ads != null) {
            listener.OooO0O0(ads);
        }
    }

    public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {
        List<TTRewardVideoOb> ads = take(listener::OooO00o);
        if (ads != null) {
            listener.OooO0OO(ads.isEmpty() ? null : ads.get(0));
        }
    }
}
