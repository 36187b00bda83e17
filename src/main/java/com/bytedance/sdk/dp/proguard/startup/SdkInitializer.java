package com.bytedance.sdk.dp.proguard.startup;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.config.AppConfig;
import com.bytedance.sdk.dp.proguard.factory.DPWidgetFactory;
import com.bytedance.sdk.dp.proguard.k.OooO00o;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import common.FactoryHolder;

/**
 * Starts the content SDK: keeps the app id and the config's parts, hands out the widget factory and
 * fetches the settings (the news channels among them).
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context, DPSdkConfig config) {
        init(context, null, config);
    }

    public static synchronized void init(Context context, String appId, DPSdkConfig config) {
        OooO00o.OooO0oo = appId;
        AppConfig.appId = appId;
        if (config != null) {
            OooO00o.OooOO0O = config.mLiveConfig;
            OooO00o.OooOO0o = config.mToastController;
            AppConfig.liveInitConfig = config.mLiveConfig;
        }
        if (FactoryHolder.instance == null) {
            FactoryHolder.instance = new DPWidgetFactory();
        }
        SettingManager.getInstance().refreshSettings();
    }
}
