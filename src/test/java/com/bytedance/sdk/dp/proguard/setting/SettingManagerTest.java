package com.bytedance.sdk.dp.proguard.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {
    @Test
    public void twoRefreshesSendOneRequestAndANewerVersionIsStored() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(
                    "{\"ret\":0,\"data\":{\"version\":2,\"window_size\":6,\"share_channels\":[\"copy_link\"]}}"));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            SettingManager settings = SettingManager.getInstance();
            settings.resetSettings();
            // past the one-second wait after the last (failed) request, on either clock
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            assertEquals(3, settings.getWindowSize());

            settings.refreshSettings();
            settings.refreshSettings();
            for (int i = 0; i < 200 && settings.getVersion() != 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, server.getRequestCount());
            assertEquals("/settings", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath());
            assertEquals(2, settings.getVersion());
            assertEquals(6, settings.getWindowSize());
            assertEquals(Collections.singletonList("copy_link"), settings.getChannelList());
        } finally {
            System.clearProperty("dp.server");
            // the singleton outlives the test: later tests read the default settings
            SettingManager.getInstance().resetSettings();
        }
    }
}
