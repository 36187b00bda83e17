/*
 * Static helpers for ads of the first ad SDK: a fresh slot builder, and reading the media extra
 * map from any of its three ad types. getRequestId picks the request_id entry out of that map.
 */
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

/** Slots and the extra info (request id) of the first ad SDK's ads. */
final class AdHelper {
    private AdHelper() {
    }

    static AdSlot.Builder newBuilder() {
        return new AdSlot.Builder();
    }

    /**
     * Checks the three ad types one by one and returns that ad's media extra info.
     */
    static Map<String, Object> getExtras(Object ad) {
        if (ad instanceof TTFeedAd) {
            return ((TTFeedAd) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTNativeExpressAd) {
            return ((TTNativeExpressAd) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTRewardVideoAd) {
            return ((TTRewardVideoAd) ad).getMediaExtraInfo();
        }
        // Any other object, null included, yields no extras.
        return null;
    }

    static String getRequestId(Object ad) {
        Map<String, Object> extras = getExtras(ad);
        // A missing map or a missing key both give null.
        Object id = extras == null ? null : extras.get("request_id");
        // The value is turned into text whatever its type; for example, a Long 42 becomes "42".
        return id == null ? null : String.valueOf(id);
    }
}
