/*
 * Opens the first tab of MainActivity and checks which page the feed fragment shows. With no
 * server configured it shows its cover. With the app.server system property pointing at a
 * MockWebServer that answers the position request, it hides the cover and puts a FallbackFragment
 * in its container. After each test the property is cleared and the server closed, so the next
 * test starts unconfigured.
 */
package app.core.base.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import app.common.sdk.content.feed.FeedFragment;
import app.core.client.ui.widget.pager.PageAdapter;
import app.main.MainActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ContentFragmentTest {
    /**
     * A new instance is made for each test and closed in stop, including in the test that never
     * starts it.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        System.clearProperty("app.server");
        server.close();
    }

    private static Fragment openFeedTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(MainActivity.tabFirstId).performClick();
        // Thirty rounds of 20 ms give the response about 600 ms to post back, and each round idles
        // the main looper to run whatever has arrived.
        for (int i = 0; i < 30; i++) {                    // a server's answer comes back on OkHttp's thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.getSupportFragmentManager().findFragmentByTag(
                PageAdapter.makeFragmentTag(com.brivirix.party.tts.R.id.ssrlfCnTyorDGP, MainActivity.tabFirstId));
    }

    @Test
    public void feedTabShowsTheContentPageWithItsCoverWhenNothingIsConfigured() throws Exception {
        Fragment page = openFeedTab();
        assertTrue(page instanceof FeedFragment);
        View view = page.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fl_container).getVisibility());
    }

    @Test
    public void positionConfigFromTheServerPicksTheFallbackPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the feed position path with its exact query gets the config body; every
                // other request gets 404.
                return "/pos?id=feed".equals(request.getPath())
                        ? new MockResponse().setBody("{\"contentType\":13,\"contentId\":\"c1\",\"interval\":3}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property is set before the tab is opened, so the position request goes to this
        // server.
        System.setProperty("app.server", server.url("/").toString());
        Fragment page = openFeedTab();
        // Once the config arrives, the cover is hidden and the fallback page takes the container.
        assertEquals(View.GONE, page.getView().findViewById(R.id.iv_cover).getVisibility());
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.fl_container) instanceof FallbackFragment);
    }
}
