/*
 * Runs the news tabs widget end to end. Channel settings are written straight into SettingManager,
 * and the ad SDK fake is preloaded with three express ads. A MockWebServer serves ten items for
 * the news category and an empty list for any other. The test checks that two channels give two
 * pages and two tabs and that the first tab's list interleaves the ads at the default positions.
 * It also checks that refresh sends one more request and that, after destroy, no ad can be
 * inserted for the widget's config. The stored settings are reset in finally for the tests that
 * follow.
 */
package com.bytedance.sdk.dp.proguard.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.setting.SettingValues;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.LocationInfo;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsFragmentTest {
    @Test
    public void channelsGiveTabsWhoseListsFillFromTheFeedWithTheLoadedAds() throws Exception {
        JSONArray items = new JSONArray();
        // Ten items titled i1 to i10 make up the news feed.
        for (int i = 1; i <= 10; i++) {
            items.put(new JSONObject().put("group_id", i).put("title", "i" + i));
        }
        String feed = new JSONObject().put("ret", 0).put("data", items).toString();
        // the stored settings (the settings test covers how they come from the server)
        java.lang.reflect.Field values = SettingManager.class.getDeclaredField("settingValues");
        values.setAccessible(true);
        SettingValues settings = (SettingValues) values.get(SettingManager.getInstance());
        // The JSON names two channels, news and sport; their name fields become the tab titles.
        settings.updateSettings(false, new JSONObject(
                "{\"news_channels\":[{\"category\":\"news\",\"name\":\"News\"},{\"category\":\"sport\",\"name\":\"Sport\"}],"
                + "\"static_url\":\"https://static.example/\"}"), null);
        DPSdk.init(AppContext.getContext(), "app", null); // before the server: its settings request fails
        try (MockWebServer server = new MockWebServer()) {
            // Answers by category, so each tab's list gets its own response.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // the sport tab's list shares the news list's ads: an empty feed there takes none
                    boolean news = "news".equals(request.getRequestUrl().queryParameter("category"));
                    return new MockResponse().setBody(news ? feed : "{\"ret\":0,\"data\":[]}");
                }
            });
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // Points the SDK at the mock server, with the trailing slash of its URL removed.
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
            // The ad code id the widget loads with, which the config below also uses as its title.
            params.mNewsListAdCodeId = "news-ad-code";
            // Mirrors the widget's ad config: the same code id, gravity from the params' hash
            // code, the screen width in dp and height 0. The final canInsertAd call therefore
            // looks at the cache entry the widget used.
            DialogConfig ad = DialogConfig.create("").setTitle("news-ad-code").setGravity(params.hashCode())
                    .setWidth(ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(AppContext.getContext()))).setHeight(0);
            // the ad SDK's next load answers three ads: the list's own load takes them
            TTVfNative.offer(Arrays.asList(new TTNtExpressObject(), new TTNtExpressObject(), new TTNtExpressObject()));
            IDPWidget widget = DPSdk.factory().createNewsTabs(params);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();

            NewsViewPager pager = activity.findViewById(R.id.ttdp_news_vp_content);
            // One pager page per channel.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("Sport", pager.getAdapter().getPageTitle(1));
            // The tab strip's first child holds one view per channel.
            assertEquals(2, ((android.view.ViewGroup) ((NewsPagerSlidingTab) activity.findViewById(R.id.ttdp_news_tab_channel)).getChildAt(0)).getChildCount());
            shadowOf(Looper.getMainLooper()).idle(); // the pager lays out its pages
            // The pager's first child is the news tab's list.
            RecyclerView list = (RecyclerView) pager.getChildAt(0);
            // Waits until the list has items, up to about three seconds, idling the main looper
            // each round.
            for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // defaults: first ad at 3, the next after 4 more, then every 5
            assertEquals("i1 i2 AD i3 i4 i5 AD i6 i7 i8 i9 AD i10", shown(((NewsCardAdapter) list.getAdapter()).getItems()));

            // Counts the requests made so far, so that refresh must add exactly one.
            int before = server.getRequestCount();
            widget.refresh();
            for (int i = 0; i < 300 && server.getRequestCount() == before; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(before + 1, server.getRequestCount());
            // No result of scrollToTop is checked; the test only calls it on the live widget
            // before destroy.
            widget.scrollToTop();
            widget.destroy();
            // After destroy, the cache has nothing to offer for the widget's config.
            assertFalse(AdManager.getInstance().canInsertAd(ad, 0));
        } finally {
            System.clearProperty("dp.server");
            settings.updateSettings(false, null, null); // later tests read the default settings
        }
    }

    /**
     * Renders the items as titles, with AD for each EmptyHolder, separated by spaces, for example
     * i1 i2 AD i3.
     */
    private static String shown(List<Object> items) {
        StringBuilder s = new StringBuilder();
        for (Object o : items) {
            s.append(o instanceof EmptyHolder ? "AD" : ((LocationInfo) o).getTitle()).append(' ');
        }
        return s.toString().trim();
    }
}
