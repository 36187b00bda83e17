package com.bytedance.sdk.dp.proguard.news;

/** Reports one feed request: its time, position (0 open, 1 refresh, 2 load more), preload flag, result code and scene. */
interface RequestType {
    void reportRequest(long elapsedMs, int position, int preloaded, int code, String scene);
}
