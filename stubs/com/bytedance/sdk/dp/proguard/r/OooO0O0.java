// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooO0O0: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.JsonListResponse;
import app.ui.ShareParams;

/** Feed and search lists: category (imageUrl), action (buttonText), scene (description), tag, channel. */
public final class OooO0O0 {
    private OooO0O0() {
    }

    public static void OooO0o(ApiCallback<JsonListResponse> cb, ShareParams p) {
        list("/feed", cb, p);
    }

    public static void OooO0Oo(ApiCallback<JsonListResponse> cb, ShareParams p) {
        list("/search", cb, p);
    }

    private static void list(String path, ApiCallback<JsonListResponse> cb, ShareParams p) {
        ContentRequest.get(path, JsonListResponse::new, cb, "category", p.imageUrl, "action", p.buttonText,
                "scene", p.description, "tag", p.tag, "channel", p.channel, "query", p.title);
    }
}
