// Stand-in for the content SDK's obfuscated player start-up (com.bytedance.sdk.dp.proguard.bv.OooO0O0):
// there is no video player here, so there is nothing to start.
package com.bytedance.sdk.dp.proguard.bv;

public final class OooO0O0 {
    private OooO0O0() {
    }

    public static void OooO0OO() {
    }
}
