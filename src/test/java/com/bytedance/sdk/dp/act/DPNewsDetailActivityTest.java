/*
 * Drives the news tabs widget end to end. A tap on a feed card opens DPNewsDetailActivity, whose
 * page shows the tapped title and a related-news list served for that card. Settings are seeded
 * through SettingManager's settingValues field with one news channel, and init runs before the
 * server exists. A Dispatcher then answers every request, choosing related news or the feed by
 * path and query. The test checks the go_detail and stay_page events in AppLog.sentEvents. It also
 * checks that a related card opens another detail page and marks its id as read, and it restores
 * default settings in finally.
 */
package com.bytedance.sdk.dp.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.history.ReadHistory;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.setting.SettingValues;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DPNewsDetailActivityTest {
    /**
     * Builds a ret and data envelope whose items get consecutive group ids from firstId; list(101,
     * r1, r2) gives ids 101 and 102.
     */
    private static String list(int firstId, String... titles) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = 0; i < titles.length; i++) {
            items.put(new JSONObject().put("group_id", firstId + i).put("title", titles[i]));
        }
        return new JSONObject().put("ret", 0).put("data", items).toString();
    }

    /**
     * Up to 300 rounds of a 10 ms sleep plus 10 ms of main-looper time, so a 500 ms wait takes
     * about 50 rounds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the list waits 500 ms for a first ad
        }
    }

    /**
     * Reads the ttdp_news_title text of each child the RecyclerView currently holds, in order and
     * space separated, so it reflects the laid-out cards rather than every adapter item.
     */
    private static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.ttdp_news_title)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void aTappedNewsCardOpensItsDetailPageWithTheServedRelatedNews() throws Exception {
        String feed = list(1, "f1", "f2");
        String related = list(101, "r1", "r2");
        java.lang.reflect.Field values = SettingManager.class.getDeclaredField("settingValues");
        values.setAccessible(true);
        SettingValues settings = (SettingValues) values.get(SettingManager.getInstance());
        // Only news_channels is given, so the tabs show a single channel whose category news is
        // the one the dispatcher checks for.
        settings.updateSettings(false, new JSONObject("{\"news_channels\":[{\"category\":\"news\",\"name\":\"News\"}]}"), null);
        // sentEvents is read statically and outlives a single test, so it is cleared before events
        // are checked here.
        AppLog.sentEvents.clear();
        DPSdk.init(RuntimeEnvironment.getApplication(), "app", null); // before the server: its settings request fails
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // the related news of the tapped card f2 (group 2) in its channel; else the feed
                    boolean ofF2 = request.getPath().startsWith("/related")
                            && "news".equals(request.getRequestUrl().queryParameter("category"))
                            && "2".equals(request.getRequestUrl().queryParameter("group_id"));
                    // Every other request, the feed included, gets the two-item feed, so a
                    // repeated feed load returns the same f1 and f2.
                    return new MockResponse().setBody(ofF2 ? related : feed);
                }
            });
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            IDPWidget widget = DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain());
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment at once, and the idle that follows runs its posted
            // work so the views looked up next exist.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            // The first child of the content container is taken as the card list of the single
            // channel.
            RecyclerView cards = (RecyclerView) ((ViewGroup) host.findViewById(R.id.ttdp_news_vp_content)).getChildAt(0);
            waitFor(() -> cards.getChildCount() == 2);
            assertEquals("f1 f2", titles(cards));

            // Child 1 is f2, whose group id 2 is what the dispatcher matches for related news.
            cards.getChildAt(1).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The recorded intent is replayed into a real activity lifecycle, since Robolectric
            // does not start it by itself.
            ActivityController<DPNewsDetailActivity> detail = Robolectric.buildActivity(DPNewsDetailActivity.class, opened).setup();
            // On the detail page the first child is the title view and the second is the related
            // list.
            ViewGroup page = (ViewGroup) ((ViewGroup) detail.get().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("f2", ((TextView) page.getChildAt(0)).getText().toString());
            RecyclerView relatedList = (RecyclerView) page.getChildAt(1);
            waitFor(() -> relatedList.getChildCount() == 2);
            assertEquals("r1 r2", titles(relatedList));
            // stay_page is expected once the page has been paused, alongside go_detail from
            // opening it.
            detail.pause();
            assertTrue(AppLog.sentEvents.contains("go_detail"));
            assertTrue(AppLog.sentEvents.contains("stay_page"));

            relatedList.getChildAt(0).performClick();
            assertEquals(DPNewsDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
            // Opening related card r1 marks its group id 101 as read.
            assertTrue(ReadHistory.getInstance().isRead(101));
            widget.destroy();
        } finally {
            System.clearProperty("dp.server");
            settings.updateSettings(false, null, null); // later tests read the default settings
        }
    }
}
