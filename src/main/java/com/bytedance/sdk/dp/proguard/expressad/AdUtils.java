/*
 * Reads the media extra map of the third ad SDK's feed, express and reward video ad objects and
 * takes the request id from it, for the cached ad item classes.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTRewardVideoOb;

import java.util.Map;

/** The extra info (request id) of the third ad SDK's ads. */
final class AdUtils {
    private AdUtils() {
    }

    /**
     * Null, or any other object type, gives null.
     */
    static Map<String, Object> getExtraMap(Object ad) {
        if (ad instanceof TTFeedOb) {
            return ((TTFeedOb) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTNativeExpressOb) {
            return ((TTNativeExpressOb) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTRewardVideoOb) {
            return ((TTRewardVideoOb) ad).getMediaExtraInfo();
        }
        return null;
    }

    /**
     * Gives null when there is no map or no "request_id"; otherwise it gives the value's
     * String.valueOf text.
     */
    static String getRequestId(Object ad) {
        Map<String, Object> extra = getExtraMap(ad);
        Object id = extra == null ? null : extra.get("request_id");
        return id == null ? null : String.valueOf(id);
    }
}
