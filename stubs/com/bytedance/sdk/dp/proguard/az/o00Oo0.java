// Stand-in for the content SDK's obfuscated HTTP client internals (com.bytedance.sdk.dp.proguard.az.o00Oo0): the header list, with its builder; named only as parameter types.
package com.bytedance.sdk.dp.proguard.az;

public final class o00Oo0 {
    public static final class OooO00o {
    }
}
