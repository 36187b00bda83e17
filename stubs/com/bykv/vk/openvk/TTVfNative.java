// Stand-in for the second ad SDK's loader (com.bykv.vk.openvk.TTVfNative; obfuscated callback names kept).
// No ad server here: a load answers with what a test handed over with offer()/offerError() (once),
// else with a "no ad" error.
package com.bykv.vk.openvk;

import android.content.Context;

import java.util.List;

public class TTVfNative {
    private static List<?> offeredAds;
    private static String offeredError;
    private static int offeredCode;

    public interface VfListListener {
        void onError(int code, String message);

        void onVfListLoad(List<TTVfObject> ads);
    }

    public interface DrawVfListListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawVfObject> ads);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();
    }

    /** Express ads: OooO00o is the error, OooO0O0 the loaded list. */
    public interface NtExpressVfListener {
        void OooO00o(int code, String message);

        void OooO0O0(List<TTNtExpressObject> ads);
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    public TTVfNative(Context context) {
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

    public void loadVfList(VfSlot slot, VfListListener listener) {
        List<TTVfObject> ads = take(listener::onError);
        if (ads != null) {
            listener.onVfListLoad(ads);
        }
    }

    public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
        List<TTDrawVfObject> ads = take(listener::onError);
        if (ads != null) {
            listener.onDrawFeedAdLoad(ads);
        }
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        List<TTRdVideoObject> ads = take(listener::onError);
        if (ads != null) {
            listener.onRdVideoVrLoad(ads.isEmpty() ? null : ads.get(0));
        }
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        List<TTNtExpressObject> ads = take(listener::OooO00o);
        if (ads != null) {
            listener.OooO0O0(ads);
        }
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpressDrawVf(slot, listener);
    }
}
