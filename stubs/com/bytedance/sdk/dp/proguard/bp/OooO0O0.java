/*
 * Stand-in for the content SDK's WebView helper (com.bytedance.sdk.dp.proguard.bp.OooO0O0): its
 * hook for the SDK's own pages has nothing to attach here.
 */
package com.bytedance.sdk.dp.proguard.bp;

import android.webkit.WebView;

public final class OooO0O0 {
    private OooO0O0() {
    }

    public static void OooO0oO(WebView webView) {
    }
}
