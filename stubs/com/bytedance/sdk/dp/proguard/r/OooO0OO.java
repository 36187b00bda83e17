// Stand-in for the content SDK's obfuscated request class com.bytedance.sdk.dp.proguard.r.OooO0OO: sends its request through ContentRequest.
package com.bytedance.sdk.dp.proguard.r;

import app.ui.ApiCallback;
import app.ui.PageResponse;

/** Paged lists: a user's items and an item's comments. */
public final class OooO0OO {
    private OooO0OO() {
    }

    public static void OooO0o(String uid, long page, ApiCallback<PageResponse> cb) {
        ContentRequest.get("/user", PageResponse::new, cb, "uid", uid, "page", ContentRequest.str(page));
    }

    public static void OooO0OO(String id, long page, ApiCallback<PageResponse> cb) {
        ContentRequest.get("/comments", PageResponse::new, cb, "group_id", id, "page", ContentRequest.str(page));
    }
}
