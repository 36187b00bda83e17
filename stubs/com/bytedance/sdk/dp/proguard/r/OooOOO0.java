// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooOOO0: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.IdsResponse;

/** Items by id. */
public final class OooOOO0 {
    private OooOOO0() {
    }

    public static void OooO0OO(String ids, String api, ApiCallback<IdsResponse> cb) {
        ContentRequest.get("/ids", IdsResponse::new, cb, "ids", ids, "api", api);
    }
}
