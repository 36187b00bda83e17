/*
 * Holds one process-wide Config and exposes its values through static getters. init stores the
 * config on the lazily created singleton, then calls OooO0O0.OooO0OO and
 * OooO00o.OooO00o().OooO0OO. Every config getter dereferences the stored config, so init must run
 * first or the getters throw NullPointerException.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.bv.OooO0O0;

public class DpSdkManager {

    public static void init(Config config) {
        getInstance().config = config;
        OooO0O0.OooO0OO();
        com.bytedance.sdk.dp.proguard.bu.OooO00o.OooO00o().OooO0OO();
    }

    private static DpSdkManager instance;

    private static SdkCallback callback;

    private Config config;

    private DpSdkManager() {
    }

    public static DpSdkManager getInstance() {
        // Creation is locked on the class, so concurrent first calls build a single instance; the
        // return reads the field after the lock is released.
        synchronized (DpSdkManager.class) {
            if (instance == null) {
                instance = new DpSdkManager();
            }
        }
        return instance;
    }

    public static SdkCallback getCallback() {
        return callback;
    }

    public static Context getContext() {
        // Like the getters below, this reads the config stored by init and fails if init has not
        // run.
        return getInstance().config.getContext();
    }

    public static String getAppName() {
        return getInstance().config.getAppName();
    }

    public static String getAppKey() {
        return getInstance().config.getAppKey();
    }

    public static String getAppVersion() {
        return getInstance().config.getAppVersion();
    }

    public static String getChannel() {
        return getInstance().config.getChannel();
    }

    public static String getDeviceId() {
        return getInstance().config.getDeviceId();
    }

    /**
     * Returns a fixed string that does not depend on config, so it works before init.
     */
    public static String getVersion() {
        return "1.13.2.4-lite";
    }

    public interface Config {

        Context getContext();

        String getAppName();

        String getAppKey();

        String getChannel();

        String getAppVersion();

        String getDeviceId();
    }
}
