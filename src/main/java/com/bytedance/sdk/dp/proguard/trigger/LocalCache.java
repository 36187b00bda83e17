package com.bytedance.sdk.dp.proguard.trigger;

import android.os.Handler;
import android.os.Looper;

import app.ui.RefreshTriggerListener;
import app.ui.TncEnvironment;

/** The config read from the local cache may be old: asks once, after start-up, for a refresh. */
public class LocalCache {
    private final TncEnvironment environment;

    public LocalCache(TncEnvironment environment) {
        this.environment = environment;
    }

    public void setTriggerListener(RefreshTriggerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onTrigger(false));
        }
    }
}
