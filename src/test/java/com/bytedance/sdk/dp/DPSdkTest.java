package com.bytedance.sdk.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bytedance.sdk.dp.core.vod.VodManager;
import com.bytedance.sdk.dp.proguard.k.OooO00o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DpSdkManager;
import app.ui.LiveHelper;

@RunWith(RobolectricTestRunner.class)
public class DPSdkTest {
    @Test
    public void initKeepsTheConfigAndHandsOutTheWidgetFactory() {
        DPSdkConfig config = new DPSdkConfig();
        config.mToastController = (context, text) -> true;
        config.mLiveConfig = new DPSdkConfig.LiveConfig();
        DPSdk.init(RuntimeEnvironment.getApplication(), "5", config);
        assertEquals("5", OooO00o.OooO0oo);
        assertSame(config.mToastController, OooO00o.OooOO0o);
        assertNotNull(DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()).getFragment());
        assertEquals("2.7.1.0", DPSdk.getVersion());
        LiveHelper.initLiveSdk();                           // no live bridge here: nothing happens
        assertFalse(LiveHelper.isLiveBridgeAvailable());
    }

    @Test
    public void videoPartStartsThePlayerSdkManager() {
        VodManager.createEngine();
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, DpSdkManager.getContext());
        assertEquals("1.13.2.4-lite", DpSdkManager.getVersion());
    }
}
