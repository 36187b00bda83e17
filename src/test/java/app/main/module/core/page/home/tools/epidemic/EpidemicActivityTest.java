/*
 * Opens EpidemicActivity against a local MockWebServer and checks the figure grid, the help link
 * and the empty state after a failed fetch. open queues the answer and sets
 * AccountManager.SERVER_SETTING before building the activity, so the activity's first request goes
 * to this server. It then pumps the main looper for a fixed second. stop clears the setting and
 * closes the server after each test.
 */
package app.main.module.core.page.home.tools.epidemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.party.tts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import app.main.AccountManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class EpidemicActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        System.clearProperty(AccountManager.SERVER_SETTING);
        server.close();
    }

    private EpidemicActivity open(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Port 0 takes any free port, which server.url then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AccountManager.SERVER_SETTING, server.url("/").toString());
        EpidemicActivity activity = Robolectric.buildActivity(EpidemicActivity.class).setup().get();
        assertEquals("/epidemic", server.takeRequest().getPath());
        // Always waits the full 50 rounds of 20 ms, with no early exit. The failure test has no
        // answer to wait for and still gets the same second before checking the empty grid.
        for (int i = 0; i < 50; i++) {                    // the answer comes back on OkHttp's thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void fetchedFiguresFillTheGridWithTheUpdateTime() throws Exception {
        EpidemicActivity activity = open(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"cur_confirm\":120,\"cur_confirm_relative\":-3,\"died\":7,\"relative_time\":1}}"));
        RecyclerView grid = activity.findViewById(R.id.ssrlfCDJ1RBAeP);
        // The body fills only cur_confirm, its relative, died and relative_time, yet the grid
        // still has 8 cells, one per figure.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Child 0 is the first figure cell. Its texts use ids from the coldwarm R class, not the
        // activity's R.
        ViewGroup first = (ViewGroup) grid.getChildAt(0);
        assertEquals("120", ((TextView) first.findViewById(com.androidweather.projects.coldwarm.R.id.epidemic_num)).getText().toString());
        assertEquals("-3", ((TextView) first.findViewById(com.androidweather.projects.coldwarm.R.id.epidemic_relative)).getText().toString());

        activity.findViewById(R.id.ssrlfCFwKl3P6T).performClick();      // the help page
        // The help click starts TextActivity, checked by its class name in the next started
        // intent.
        assertEquals("app.base.client.feature.content.text.TextActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFetchLeavesTheGridEmpty() throws Exception {
        // An HTTP 500 leaves the adapter with no items.
        EpidemicActivity activity = open(new MockResponse().setResponseCode(500));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.ssrlfCDJ1RBAeP)).getAdapter().getItemCount());
        // The ssrlfCMYPQl378 container still has children after the failure.
        assertTrue(((ViewGroup) activity.findViewById(R.id.ssrlfCMYPQl378)).getChildCount() > 0);   // banner slot in place
    }
}
