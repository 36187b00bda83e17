// Stand-in for the analytics SDK's A/B config (com.bytedance.applog.AppLog).
package com.bytedance.applog;

/** The analytics SDK. The stand-in runs no experiment: every A/B value is the caller's default. */
public final class AppLog {
    private AppLog() {
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }
}
