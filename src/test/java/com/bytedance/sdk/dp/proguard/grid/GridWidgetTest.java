/*
 * Runs the grid widget end to end against a local MockWebServer that serves two feed pages of four
 * videos, with two ads cached under the params' hash code. The first page shows five items, with
 * an ad slot after the second video. A tap on a video starts DPDrawPlayActivity with its title.
 * Scrolling to the end loads the second page, whose ad slot continues the spacing from the first
 * page. Finally it checks that the server saw an open request followed by a loadmore.
 */
package com.bytedance.sdk.dp.proguard.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.AdItemBase;
import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.LocationInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GridWidgetTest {
    /**
     * Polls up to 300 times, 10 ms apart (about three seconds), and idles the main looper each
     * round so results posted there are delivered. On timeout it returns quietly and leaves the
     * failure to the assertion that follows.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a feed response with one item per title, with a comma before every item but the
     * first; a and b give data [{...a},{...b}]. Every item shares group_id 1, so only the title
     * tells them apart.
     */
    private static String page(String... titles) {
        StringBuilder data = new StringBuilder();
        for (String title : titles) {
            data.append(data.length() == 0 ? "" : ",").append("{\"group_id\":1,\"title\":\"").append(title).append("\"}");
        }
        return "{\"ret\":0,\"data\":[" + data + "]}";
    }

    @Test
    public void gridFillsWithVideosAndAnAdSlotBeforeTheThirdATapOpensThePlayerAndTheEndLoadsMore() throws Exception {
        DPWidgetGridParams params = DPWidgetGridParams.obtain();
        DPSdk.init(RuntimeEnvironment.getApplication(), "app", null); // before the server: its settings request fails
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(page("a", "b", "c", "d")));
            server.enqueue(new MockResponse().setBody(page("e", "f", "g", "h")));
            // Bound to loopback on a free port chosen by passing 0.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // dp.server points the SDK's requests at the mock server, with the trailing slash of
            // its URL removed.
            System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
            View adView = new View(RuntimeEnvironment.getApplication());
            for (View view : new View[] {adView, new View(RuntimeEnvironment.getApplication())}) { // one ad a page
                // Both ads are cached under a config whose gravity is the params' hash code, which
                // is the same key released in finally.
                AdManager.getInstance().putAd(DialogConfig.create("").setGravity(params.hashCode()), new AdItemBase() {
                    @Override
                    public View getView() {
                        return view;
                    }
                });
            }
            IDPWidget widget = DPSdk.factory().createGrid(params);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();
            // The fragment's root view holds the RecyclerView as its first child.
            RecyclerView list = (RecyclerView) ((ViewGroup) widget.getFragment().getView()).getChildAt(0);
            await(() -> list.getChildCount() > 0);

            // Four videos plus one ad slot.
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals("b", ((TextView) list.getChildAt(1).findViewById(R.id.ttdp_grid_item_desc)).getText().toString());
            // Child 2 is the ad slot, and its ad frame holds the first cached ad's view directly.
            assertSame(adView, ((FrameLayout) list.getChildAt(2).findViewById(R.id.ttdp_grid_item_ad_frame)).getChildAt(0));
            assertEquals("c", ((TextView) list.getChildAt(3).findViewById(R.id.ttdp_grid_item_desc)).getText().toString());
            // Tapping child 1 (video b) starts the player, and Robolectric records the intent
            // instead of launching it.
            list.getChildAt(1).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DPDrawPlayActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("b", started.getStringExtra("title"));

            // Scrolling far past the end reaches the last item, which triggers the load of the
            // next page.
            list.scrollBy(0, 10000);
            await(() -> list.getAdapter().getItemCount() > 5);
            StringBuilder shown = new StringBuilder();
            // Videos are LocationInfo items and are written as their titles; any other item is an
            // ad slot and is written as a bar.
            for (Object item : ((GridItemProvider) list.getAdapter()).getItems()) {
                shown.append(item instanceof LocationInfo ? ((LocationInfo) item).getTitle() : "|");
            }
            assertEquals("ab|cdef|gh", shown.toString()); // the ad spacing goes on from the first page
            List<String> actions = new ArrayList<>();
            // Drains every recorded request in arrival order and keeps each one's action query
            // parameter.
            for (int i = server.getRequestCount(); i > 0; i--) {
                actions.add(server.takeRequest().getRequestUrl().queryParameter("action"));
            }
            assertEquals(List.of("open", "loadmore"), actions);
            widget.destroy();
        } finally {
            // Cleared even on failure so later tests do not send requests to this closed server.
            System.clearProperty("dp.server");
            // Releases the ads under this key even when the test fails, so none remain in the
            // AdManager singleton.
            AdManager.getInstance().release(params.hashCode());
        }
    }
}
