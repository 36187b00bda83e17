/*
 * Opens MainActivity, switches to the fifth tab and checks the tools page it shows. The test
 * extends QuizServer, whose server, serve and await answer the category and test-page requests.
 * Each category becomes a name in a row plus a child list fragment, and only the chosen one is
 * visible. The second test taps each tool entry and reads the started intent from Robolectric's
 * shadow activity. It then builds the almanac page from that intent to check its content fragment
 * and title bar.
 */
package app.common.sdk.tools.debug.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import apc.umraliliapciis.qfky.ui.GodCompassActivity;
import app.calendar.core.ui.main.tabs.page.AdFragment;
import app.calendar.core.ui.main.tabs.page.AlmanacActivity;
import app.cleaner.core.storage.scan.DailyAskListFragment;
import app.cleaner.core.storage.scan.QuizServer;
import app.cleaner.core.storage.scan.TestListActivity;
import app.cleaner.module.feature.tools.speed.screen.CleanActivity;
import app.core.client.ui.widget.pager.PageAdapter;
import app.main.MainActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The tools tab, opened in the app: the quiz categories with their test lists, and the tool entries. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest extends QuizServer {
    /**
     * Kept so that tap can read the next started activity from the same activity that opened the
     * tab.
     */
    private MainActivity activity;

    /**
     * Idling after setup and after the tab click runs the queued fragment work, so the tab's
     * fragment exists when it is looked up by its pager tag.
     */
    private Fragment openToolsTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(MainActivity.tabFifthId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(
                PageAdapter.makeFragmentTag(com.brivirix.party.tts.R.id.ssrlfCnTyorDGP, MainActivity.tabFifthId));
    }

    private static RecyclerView list(Fragment fragment) {
        // DailyAskListFragment exposes its binding, so the test reads the recycler directly.
        return ((DailyAskListFragment) fragment).binding.recyclerView;
    }

    @Test
    public void twoCategoriesGiveTwoListsAndPickingOneShowsItsTests() throws Exception {
        // The page bodies are used in order: the first page request gets two tests and the second
        // gets one. A concurrent queue is used because dispatch runs on the server's thread.
        Queue<String> pages = new ConcurrentLinkedQueue<>(List.of(
                "{\"code\":0,\"data\":{\"list\":[{\"aid\":\"1\",\"title\":\"Colours\"},{\"aid\":\"2\",\"title\":\"Animals\"}],\"currentPage\":1}}",
                "{\"code\":0,\"data\":{\"list\":[{\"aid\":\"3\",\"title\":\"Cities\"}],\"currentPage\":1}}"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Categories 5 and 7, named Mood and Love, become two names and two list
                // fragments.
                if ("/quiz/categories".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"id\":5,\"name\":\"Mood\"},{\"id\":7,\"name\":\"Love\"}]}}");
                }
                // Once both pages are used, further page requests fall through to 404.
                if ("/quiz/test/page".equals(request.getPath()) && !pages.isEmpty()) {
                    return new MockResponse().setBody(pages.poll());
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        serve();
        Fragment tools = openToolsTab();
        assertTrue(tools instanceof ToolsFragment);
        LinearLayout names = tools.requireView().findViewById(R.id.tools_categories);
        // Server answers arrive off the main thread, so the test waits for both names and for the
        // first list's two items instead of checking once.
        await(() -> names.getChildCount() == 2 && list(tools.getChildFragmentManager().getFragments().get(0)).getAdapter().getItemCount() == 2);

        List<Fragment> lists = tools.getChildFragmentManager().getFragments();
        assertEquals(2, lists.size());
        assertEquals("Mood", ((TextView) names.getChildAt(0)).getText().toString());
        // The first category is shown and the second stays hidden until it is picked.
        assertTrue(lists.get(0).isVisible() && lists.get(1).isHidden());
        assertEquals(2, list(lists.get(0)).getAdapter().getItemCount());

        names.getChildAt(1).performClick();
        // The recycler's child count counts laid-out rows, so this waits until the second list is
        // shown with its one test.
        await(() -> list(lists.get(1)).getChildCount() == 1);
        assertTrue(lists.get(1).isVisible() && lists.get(0).isHidden());
        assertEquals("Cities", ((TextView) list(lists.get(1)).getChildAt(0).findViewById(R.id.item_test_tv)).getText().toString());
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent tap(Fragment tools, int id) {
        tools.requireView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        Fragment tools = openToolsTab();
        Intent speed = tap(tools, R.id.tools_speed);
        assertEquals(CleanActivity.class.getName(), speed.getComponent().getClassName());
        // The speed entry's launch carries EXTRA_FROM_IN_APP set to true.
        assertTrue(speed.getBooleanExtra(CleanActivity.EXTRA_FROM_IN_APP, false));
        assertEquals(GodCompassActivity.class.getName(), tap(tools, R.id.tools_compass).getComponent().getClassName());
        assertEquals(TestListActivity.class.getName(), tap(tools, R.id.tools_tests).getComponent().getClassName());

        Intent almanac = tap(tools, R.id.tools_almanac);
        // Feeding the captured intent into a new activity runs the almanac page as the entry would
        // open it.
        AlmanacActivity page = Robolectric.buildActivity(AlmanacActivity.class, almanac).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(page.getBinding().contentLayout.getId());
        // The fragment in contentLayout must be an AdFragment and already resumed after the idle.
        assertTrue(shown instanceof AdFragment && shown.isResumed());
        assertTrue(page.findViewById(R.id.titleBar).isShown());
    }
}
