/*
 * Tests NewsDetailPresenter and NewsEventLogger directly, without an activity. The first test
 * resets settings to their defaults and serves ten related items from a MockWebServer. It stocks
 * AdManager with three no-op ad listeners for one ad code and checks where ad slots land in the
 * list the presenter hands its view. The second test checks the order NewsEventLogger enforces
 * among go_detail, video_play and video_over.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPWidgetNewsParams;

import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.LocationInfo;
import common.RelatedRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RelatedNewsTest {
    private static LocationInfo item(long id, String title) {
        LocationInfo info = new LocationInfo();
        info.setDuration(id);
        info.setStreet(title);
        return info;
    }

    @Test
    public void relatedNewsComeWithAdSlotsAtTheConfiguredPositions() throws Exception {
        SettingManager.getInstance().resetSettings(); // the default ad positions (no server yet)
        JSONArray items = new JSONArray();
        for (int i = 1; i <= 10; i++) {
            // Ten items with group ids 1 to 10, titled i1 to i10.
            items.put(new JSONObject().put("group_id", i).put("title", "i" + i));
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new JSONObject().put("ret", 0).put("data", items).toString()));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            DialogConfig ad = DialogConfig.create("news").setTitle("related-ad-code");
            for (int i = 0; i < 3; i++) {
                // Three ads are stored under the same DialogConfig, matching the three slots
                // expected below; each proxy answers every AdListeners call with null.
                AdManager.getInstance().putAd(ad, (AdListeners) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{AdListeners.class}, (p, m, a) -> null));
            }
            NewsDetailPresenter presenter = new NewsDetailPresenter();
            presenter.setAdModel(ad);
            presenter.setRelatedRequest(RelatedRequest.builder().setCategoryName("news")
                    .setItem(item(99, "opened")).setParams(DPWidgetNewsParams.obtain()));
            List<List<Object>> shown = new ArrayList<>();
            // The view is just a method reference that records each list the presenter delivers.
            presenter.attachView(shown::add);

            presenter.requestRelatedNews();
            // Polls until the first delivery, running main-looper tasks between 10 ms sleeps, for
            // at most 300 rounds.
            for (int i = 0; i < 300 && shown.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            StringBuilder rows = new StringBuilder();
            for (Object o : shown.get(0)) {
                // EmptyHolder entries stand for the ad slots; every other entry is a LocationInfo.
                rows.append(o instanceof EmptyHolder ? "AD" : ((LocationInfo) o).getTitle()).append(' ');
            }
            // With default settings the ads come after the second, fifth and ninth items, at
            // indexes 2, 6 and 11 of the 13-row list.
            assertEquals("i1 i2 AD i3 i4 i5 AD i6 i7 i8 i9 AD i10", rows.toString().trim());
            presenter.detachView();
        } finally {
            System.clearProperty("dp.server");
        }
    }

    @Test
    public void videoOverIsReportedOnlyAfterVideoPlay() {
        AppLog.sentEvents.clear();
        NewsEventLogger logger = new NewsEventLogger("news", item(7, "t"), false, 0, false, "");
        // A video_over before any video_play is refused and nothing is recorded.
        assertFalse(logger.reportVideoOver(1000, 500, 500));
        assertTrue(logger.reportGoDetail());
        assertTrue(logger.reportVideoPlay());
        assertTrue(logger.reportVideoOver(1000, 500, 500));
        // Once one video_over has been reported after the play, another is refused.
        assertFalse(logger.reportVideoOver(1000, 500, 500));
        // Only the three accepted calls reach AppLog, in the order they were made.
        assertEquals(Arrays.asList("go_detail", "video_play", "video_over"), AppLog.sentEvents);
    }
}
