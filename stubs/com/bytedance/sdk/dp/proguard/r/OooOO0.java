// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooOO0: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.DetailResponse;

/** One item's detail. */
public final class OooOO0 {
    private OooOO0() {
    }

    public static void OooO0OO(String key, int num, long group, String item, String ref, ApiCallback<DetailResponse> cb) {
        ContentRequest.get("/detail", DetailResponse::new, cb, "key", key, "num", ContentRequest.str(num),
                "group_id", ContentRequest.str(group), "item_id", item, "ref", ref);
    }
}
