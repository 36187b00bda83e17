// Stand-in for the content SDK's obfuscated player-service singleton (com.bytedance.sdk.dp.proguard.bu.OooO00o):
// there is no video player here, so starting it does nothing.
package com.bytedance.sdk.dp.proguard.bu;

public final class OooO00o {
    private static final OooO00o INSTANCE = new OooO00o();

    private OooO00o() {
    }

    public static OooO00o OooO00o() {
        return INSTANCE;
    }

    public void OooO0OO() {
    }
}
