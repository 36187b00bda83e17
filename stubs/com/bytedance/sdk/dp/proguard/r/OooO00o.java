// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooO00o: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.BatchResponse;

/** Several items at once. */
public final class OooO00o {
    private OooO00o() {
    }

    public static void OooO0OO(ApiCallback<BatchResponse> cb, String[] ids) {
        ContentRequest.get("/batch", BatchResponse::new, cb, "ids", ids == null ? null : String.join(",", ids));
    }
}
