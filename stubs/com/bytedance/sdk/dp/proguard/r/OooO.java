// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooO: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.BannerResponse;

/** The banner. */
public final class OooO {
    private OooO() {
    }

    public static void OooO0O0(ApiCallback<BannerResponse> cb) {
        ContentRequest.get("/banner", BannerResponse::new, cb);
    }
}
