/*
 * Loads the two video-card widgets from DPSdk's factory against a MockWebServer and checks what
 * they show. The shared load helper inits the SDK and queues one feed response. It points
 * dp.server at the server, asks for either a card row or a single card, and pumps the main looper
 * until the callback hands back an element. The single-card test checks the title and that a click
 * starts DPDrawPlayActivity. The row test checks the adapter's rows and that the footer hint
 * follows RefreshProgressEvent posts on DataChangeBus only while the row is attached.
 */
package com.bytedance.sdk.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.LocationInfo;
import app.ui.RefreshProgressEvent;
import app.ui.VideoCardFooterData;
import app.ui.VideoCardHeaderData;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {
    /**
     * Each test instance gets its own server; stop closes it and clears dp.server so later tests
     * start without that address.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        System.clearProperty("dp.server");
        server.close();
    }

    private IDPElement load(String items, boolean row) throws Exception {
        DPSdk.init(RuntimeEnvironment.getApplication(), "app", null); // before the server: its settings request fails
        // Wraps the given item JSON in the ret and data envelope; only this one response is
        // queued, because the settings request went out before the server existed.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[" + items + "]}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("dp.server", server.url("").toString().replaceAll("/$", ""));
        List<IDPElement> got = new ArrayList<>();
        IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                got.add(element);
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        if (row) {
            DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
            // Only the row gets an ad code id; the single card is loaded with default params.
            params.mVideoCardAdCodeId = "card_ad";
            DPSdk.factory().loadVideoCard(params, callback);
        } else {
            DPSdk.factory().loadVideoSingleCard(DPWidgetVideoSingleCardParams.obtain(), callback);
        }
        // Up to 300 rounds, each advancing the main looper's clock by 100 ms, so a 500 ms wait is
        // over after about five rounds while only about 50 ms of real time pass.
        for (int i = 0; i < 300 && got.isEmpty(); i++) {
            Thread.sleep(10);
            // a row without its first ad waits 500 ms for it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return got.get(0);
    }

    @Test
    public void singleCardShowsTheServersVideoAndAClickOpensThePlayer() throws Exception {
        IDPElement card = load("{\"group_id\":7,\"title\":\"Cats\"}", false);
        View view = card.getView();

        assertEquals("Cats", card.getTitle());
        // The same title also appears in the card's own text view.
        assertEquals("Cats", ((TextView) view.findViewById(R.id.ttdp_video_single_card_tv)).getText().toString());
        view.performClick();
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity returns the intent the click produced.
        assertEquals(DPDrawPlayActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoCardRowListsTheServersVideosBetweenHeaderAndFooter() throws Exception {
        IDPElement row = load("{\"group_id\":1,\"title\":\"a\"},{\"group_id\":2,\"title\":\"b\"}", true);
        List<Object> rows = ((BaseAdapter) ((RecyclerView) row.getView()).getAdapter()).getItems();

        // Two served items give four rows: a header, the two videos as LocationInfo in served
        // order, then a footer.
        assertEquals(4, rows.size());
        assertTrue(rows.get(0) instanceof VideoCardHeaderData);
        assertEquals("a", ((LocationInfo) rows.get(1)).getTitle());
        assertEquals("b", ((LocationInfo) rows.get(2)).getTitle());
        assertTrue(rows.get(3) instanceof VideoCardFooterData);

        // the footer follows the pull while the row is shown, and no longer once the row is gone
        RecyclerView list = (RecyclerView) row.getView();
        // Attaching the list to an activity and forcing measure and layout creates the footer's
        // view, so its hint text view can be found.
        Robolectric.setupActivity(Activity.class).setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 10000, 1000);
        TextView hint = list.findViewById(R.id.ttdp_video_card_footer_text);
        DataChangeBus.getInstance().post(new RefreshProgressEvent(0.6f));
        // A progress of 0.6 switches the hint to the release text.
        assertEquals("Release to refresh", hint.getText().toString());
        ((ViewGroup) list.getParent()).removeView(list);
        // A lower progress of 0.2 posted after removal leaves the text as it was, which shows the
        // detached footer no longer reacts.
        DataChangeBus.getInstance().post(new RefreshProgressEvent(0.2f));
        assertEquals("Release to refresh", hint.getText().toString());
    }
}
