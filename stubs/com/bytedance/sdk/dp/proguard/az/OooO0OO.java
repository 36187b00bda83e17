// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.az.OooO0OO): the response, with its builder; named only as parameter types.
package com.bytedance.sdk.dp.proguard.az;

public final class OooO0OO {
    public static final class OooO00o {
    }
}
