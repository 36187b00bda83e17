// Stand-in for the content SDK's repackaged HTTP disk cache (com.bytedance.sdk.dp.proguard.az.OooOO0, its copy of
// OkHttp's Cache): a directory and a size in bytes, handed on to the served okhttp3.Cache.
package com.bytedance.sdk.dp.proguard.az;

import java.io.File;

import okhttp3.Cache;

public final class OooOO0 {
    final Cache cache;

    public OooOO0(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
