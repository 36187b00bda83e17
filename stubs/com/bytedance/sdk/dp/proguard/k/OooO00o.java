// Stand-in for the content SDK's obfuscated global settings (com.bytedance.sdk.dp.proguard.k.OooO00o):
// what the SDK's start-up keeps from its config.
package com.bytedance.sdk.dp.proguard.k;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPToastController;

public final class OooO00o {
    /** The app id given at start-up. */
    public static String OooO0oo;
    /** The live-streaming settings of the config, or null. */
    public static DPSdkConfig.LiveConfig OooOO0O;
    /** The host app's toast controller, or null. */
    public static IDPToastController OooOO0o;

    private OooO00o() {
    }
}
