package com.bytedance.sdk.dp.proguard.config;

/** The content SDK's start-up settings that its video part reads. */
public final class AppConfig {
    public static String appId;
    public static boolean debug;
    public static Object liveInitConfig;

    private AppConfig() {
    }
}
