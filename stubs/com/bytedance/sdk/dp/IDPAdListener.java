// Stand-in for the content SDK's ad event listener (com.bytedance.sdk.dp.IDPAdListener).
package com.bytedance.sdk.dp;

import java.util.Map;

/** Told about the content SDK's ad requests; the app overrides what it wants to hear. */
public abstract class IDPAdListener {
    public void onDPAdRequest(Map<String, Object> map) {
    }
}
