// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooOO0O: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.SettingResponse;
import app.ui.ApiCallback;

/** The SDK's settings. */
public final class OooOO0O {
    private OooOO0O() {
    }

    public static void OooO0OO(ApiCallback<SettingResponse> cb) {
        ContentRequest.get("/settings", SettingResponse::new, cb);
    }
}
