// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooO0o: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.JsonListResponse;

/** News related to one item of a category. */
public final class OooO0o {
    private OooO0o() {
    }

    public static void OooO0O0(String category, long groupId, long beginTime, ApiCallback<JsonListResponse> cb) {
        ContentRequest.get("/related", JsonListResponse::new, cb, "category", category,
                "group_id", ContentRequest.str(groupId), "begin_time", ContentRequest.str(beginTime));
    }
}
