// Stand-in for the content SDK's obfuscated account-token holder (com.bytedance.sdk.dp.proguard.k.OooO0OO).
package com.bytedance.sdk.dp.proguard.k;

/** The content SDK user's access token. The stand-in has no signed-in user: the token is null. */
public final class OooO0OO {
    private static final OooO0OO INSTANCE = new OooO0OO();

    private OooO0OO() {
    }

    public static OooO0OO OooO0O0() {
        return INSTANCE;
    }

    public String OooO() {
        return null;
    }
}
