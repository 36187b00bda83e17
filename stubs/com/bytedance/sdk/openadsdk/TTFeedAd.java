// Stand-in for an ad of the ad SDK (com.bytedance.sdk.openadsdk.TTFeedAd): only its extra info.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public class TTFeedAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
