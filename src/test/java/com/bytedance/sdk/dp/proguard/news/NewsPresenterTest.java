/*
 * Checks NewsPresenter.refresh against a MockWebServer feed of ten items, with three ads cached
 * under the news ad config. The page handed to the attached view must interleave EmptyHolder ad
 * slots at the default settings positions, and the request must carry the category. The presenter
 * is given its params with init, the ad config with prepareAdRequest and a view with attachView
 * before refresh runs.
 */
package com.bytedance.sdk.dp.proguard.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.LocationInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NewsPresenterTest {
    @Test
    public void refreshFillsTheListWithAdSlotsAtTheSettingsPositions() throws Exception {
        SettingManager.getInstance().resetSettings(); // the default ad positions (no server yet)
        JSONArray items = new JSONArray();
        for (int i = 1; i <= 10; i++) {
            // Ten feed items titled i1 to i10.
            items.put(new JSONObject().put("group_id", i).put("title", "i" + i));
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new JSONObject().put("ret", 0).put("data", items).toString()));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            DialogConfig ad = DialogConfig.create("news").setTitle("news-ad-code");
            for (int i = 0; i < 3; i++) {
                // Each cached ad is a dynamic proxy whose methods all return null; here only the
                // number of cached entries matters.
                AdManager.getInstance().putAd(ad, (AdListeners) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{AdListeners.class}, (p, m, a) -> null));
            }
            NewsPresenter presenter = new NewsPresenter();
            presenter.init(DPWidgetNewsParams.obtain(), "news", null, false);
            // Points the presenter at the same config the three ads were cached under.
            presenter.prepareAdRequest(ad);
            List<List<Object>> pages = new ArrayList<>();
            // Collects each page the presenter delivers and ignores the refresh flag.
            presenter.attachView((refresh, list) -> pages.add(list));

            presenter.refresh("news", 1);
            // Waits up to about three seconds for the first page, idling the main looper so that a
            // result posted there is delivered.
            for (int i = 0; i < 300 && pages.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // defaults: first ad at 3, the next after 4 more, then every 5
            StringBuilder shown = new StringBuilder();
            for (Object o : pages.get(0)) {
                shown.append(o instanceof EmptyHolder ? "AD" : ((LocationInfo) o).getTitle()).append(' ');
            }
            // The slots sit at list positions 2, 6 and 11, so ten items take all three cached ads.
            assertEquals("i1 i2 AD i3 i4 i5 AD i6 i7 i8 i9 AD i10", shown.toString().trim());
            assertEquals("news", server.takeRequest().getRequestUrl().queryParameter("category"));
            presenter.destroy();
        } finally {
            // Cleared even on failure so later tests do not send requests to this server.
            System.clearProperty("dp.server");
        }
    }
}
