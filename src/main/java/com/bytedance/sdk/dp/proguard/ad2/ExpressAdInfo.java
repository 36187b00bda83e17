/*
 * Reads the media extra map from four ad object types of the second ad SDK and takes the request
 * id from it. The cached item classes delegate both lookups here, so one instanceof chain serves
 * every ad kind.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfObject;

import java.util.Map;

/** The extra info (request id) of the second ad SDK's ads. */
final class ExpressAdInfo {
    private ExpressAdInfo() {
    }

    /**
     * The first matching type wins. Null, or an object of none of the four types, gives null
     * rather than an exception.
     */
    static Map<String, Object> getExtra(Object ad) {
        if (ad instanceof TTVfObject) {
            return ((TTVfObject) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTDrawVfObject) {
            return ((TTDrawVfObject) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTRdVideoObject) {
            return ((TTRdVideoObject) ad).getMediaExtraInfo();
        }
        if (ad instanceof TTNtExpressObject) {
            return ((TTNtExpressObject) ad).getMediaExtraInfo();
        }
        return null;
    }

    /**
     * Gives null when there is no map or no "request_id" key. Any other value becomes text through
     * String.valueOf, so a numeric id 42 comes back as "42".
     */
    static String getRequestId(Object ad) {
        Map<String, Object> extra = getExtra(ad);
        Object id = extra == null ? null : extra.get("request_id");
        return id == null ? null : String.valueOf(id);
    }

    /** A draw ad needs no set-up beyond setCanInterruptVideoPlay here: nothing plays it. */
    static boolean needsPreparation(TTDrawVfObject ad) {
        return false;
    }

    static void prepare(TTDrawVfObject ad) {
    }
}
