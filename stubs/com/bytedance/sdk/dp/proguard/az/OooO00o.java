// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.az.OooO00o): a connection's address; app.ui.ConnectionBridge names it only as a parameter type.
package com.bytedance.sdk.dp.proguard.az;

public final class OooO00o {
}
