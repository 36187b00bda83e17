/*
 * Covers DPSdk start-up under Robolectric. The first test checks that init stores the app id and
 * the toast controller in fields of OooO00o. It also checks that the factory builds a draw widget
 * with a fragment and that the live helper stays idle. The second test clears SettingManager's
 * singleton by reflection and points the SDK at a MockWebServer through the dp.server property. It
 * then calls init twice to show that one settings request is sent and its channels are stored. The
 * third checks that creating the playback engine hands the application to DpSdkManager.
 */
package com.bytedance.sdk.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.dp.core.vod.VodManager;
import com.bytedance.sdk.dp.proguard.k.OooO00o;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.ui.ChannelConfig;
import app.ui.ChannelManager;
import app.ui.DpSdkManager;
import app.ui.LiveHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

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
    public void initFetchesTheSettingsOnceAndStoresTheServedChannels() throws Exception {
        Field settings = SettingManager.class.getDeclaredField("sInstance");
        settings.setAccessible(true);
        settings.set(null, null); // a fresh SDK: no settings request made yet
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"version\":2,"
                    + "\"news_channels\":[{\"category\":\"news\",\"name\":\"News\"}]}}"));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // The trailing slash is stripped so the SDK can append paths such as /settings to the
            // base address.
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            DPSdk.init(RuntimeEnvironment.getApplication(), "app", null);
            // The second init must not send another request; the request count of 1 below proves
            // it.
            DPSdk.init(RuntimeEnvironment.getApplication(), "app", null);
            // Polls up to 300 times, 10 ms apart, running queued main-looper tasks between sleeps,
            // and stops once version 2 from the served JSON is visible.
            for (int i = 0; i < 300 && SettingManager.getInstance().getVersion() != 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, server.getRequestCount());
            assertEquals("/settings", server.takeRequest().getPath());
            // With the empty argument, the one channel served in news_channels comes back with its
            // name News.
            List<ChannelConfig.Channel> channels = ChannelManager.getChannels("");
            assertEquals(1, channels.size());
            assertEquals("News", channels.get(0).getName());
        } finally {
            System.clearProperty("dp.server");
            settings.set(null, null); // later tests start from the default settings
        }
    }

    @Test
    public void videoPartStartsThePlayerSdkManager() {
        VodManager.createEngine();
        Context app = RuntimeEnvironment.getApplication();
        // createEngine alone is enough for DpSdkManager to hold the very application instance
        // Robolectric provides.
        assertSame(app, DpSdkManager.getContext());
        assertEquals("1.13.2.4-lite", DpSdkManager.getVersion());
    }
}
