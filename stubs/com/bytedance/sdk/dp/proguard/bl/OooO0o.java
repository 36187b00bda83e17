// Stand-in for an interceptor of the content SDK's network layer (com.bytedance.sdk.dp.proguard.bl.OooO0o), which
// isn't had here: what it adds to a request is the SDK's own, so this one hands the request on unchanged.
package com.bytedance.sdk.dp.proguard.bl;

import okhttp3.Interceptor;

public final class OooO0o {
    private OooO0o() {
    }

    public static Interceptor OooO0O0() {
        return chain -> chain.proceed(chain.request());
    }
}
