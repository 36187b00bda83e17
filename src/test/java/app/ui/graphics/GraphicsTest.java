/*
 * Checks an object tracker that logs while tracked objects are alive, a page that hosts a video
 * fragment, and a page with a status-bar spacer. The show helper puts a fragment into a fresh
 * activity and inspects its view. The layout checks compare against
 * LayoutUtils.getStatusBarHeight().
 */
package app.ui.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivirix.party.tts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;

import app.ui.AdLoader;
import app.ui.LogUtils2;
import app.ui.VideoFragmentFactory;
import app.util.LayoutUtils;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

    private static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so requireView has a view to return
        // instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void trackerLogsTheLiveObjectsItWasGiven() throws InterruptedException {
        // Logging is switched on and earlier log lines are cleared, so only the tracker's output
        // is counted.
        LogUtils2.setEnabled(true);
        ShadowLog.clear();
        // The factory wraps each tracked object in a WeakReference, so tracking alone does not
        // keep it alive.
        ObjectTracker.init(object -> new WeakReference<>(object));
        StringBuilder live = new StringBuilder();
        ObjectTracker.trackObject(live);
        // Waiting 1.5 s lets exactly one logging round run while live is still referenced.
        Thread.sleep(1500);
        // one line a round while something lives (its format is a hidden string: the text is "")
        assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.type == Log.INFO && "LogUtils".equals(log.tag)).count());
        // one tracker per process
        assertThrows(RuntimeException.class, () -> ObjectTracker.init(object -> null));
    }

    @Test
    public void videoPageHostsNothingWhenTheFeedHasNoVideo() {
        Fragment video = new Fragment();
        // The offered fragment is the one AdLoader.getVideoFragment returns below.
        VideoFragmentFactory.offerFragment(video);
        View root = show(new ChildContainerFragment());
        // the app's video tab has no page (isTabDisabled), so the page doesn't ask the SDK
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.ssrlfCWnZsURAG)).getChildCount());
        assertSame(video, AdLoader.getVideoFragment(true, "unit", "video"));
        // The page root is padded at the top by the status bar height.
        assertEquals(LayoutUtils.getStatusBarHeight(), root.getPaddingTop());
    }

    @Test
    public void statusPageSizesItsSpacerToTheStatusBar() {
        View root = show(new StatusFragment());
        View spacer = root.findViewById(R.id.ssrlfCtGYgfBvz);
        // The spacer's layout height equals the status bar height, and its background is opaque
        // white.
        assertEquals(LayoutUtils.getStatusBarHeight(), spacer.getLayoutParams().height);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) spacer.getBackground()).getColor());
        assertTrue(root.findViewById(R.id.ssrlfCkbqzwgTl) instanceof ViewGroup);
    }
}
