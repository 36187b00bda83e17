package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.startup.SdkInitializer;

import common.FactoryHolder;
import common.Guard;

/**
 * SDK 核心入口类
 */
public final class DPSdk {

    /**
     * Static entry point only; constructing an instance goes through Guard.fail.
     */
    private DPSdk() {
        Guard.fail("DPSdk can not access");
    }

    /**
     * 获取组件工厂类
     *
     * @return 组件工厂类
     */
    public static IDPWidgetFactory factory() {
        return FactoryHolder.instance;
    }

    /**
     * 初始化入口方法
     *
     * @param context 上下文
     * @param config  配置信息
     */
    @Deprecated
    public static void init(@NonNull Context context, @NonNull DPSdkConfig config) {
        // Older overload without an app id; both overloads forward to SdkInitializer.
        SdkInitializer.init(context, config);
    }

    /**
     * 初始化入口方法
     *
     * @param context 上下文
     * @param appId   媒体 id
     * @param config  配置信息
     */
    public static void init(@NonNull Context context, @NonNull String appId, @NonNull DPSdkConfig config) {
        SdkInitializer.init(context, appId, config);
    }

    /**
     * SDK 版本
     *
     * @return 版本名称
     */
    public static String getVersion() {
        // Returned as a literal and must be edited by hand.
        return "2.7.1.0";
    }
}
