/*
 * Tests HeaderViewPager's coordinator behavior by laying out a 1000 px pager in a 500 by 2000
 * CoordinatorLayout and feeding nested pre-scrolls to the behavior directly. A scroll past three
 * quarters of the height snaps the header fully collapsed and fires the bottom listener. A shorter
 * scroll stays where it stops, animateExpand brings it back to zero, and with linkage disabled
 * nothing is consumed.
 */
package app.epidemic.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ui.BehaviorUtils;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewPagerTest {
    /**
     * A one-element array lets the listener lambda record the call.
     */
    private final boolean[] bottom = new boolean[1];
    private HeaderViewPager pager;
    private CoordinatorLayout parent;

    @SuppressWarnings("unchecked")
    private HeaderViewPager.HeaderViewBehavior<HeaderViewPager> layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        pager = new HeaderViewPager(activity);
        parent.addView(pager, new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, 1000));
        activity.setContentView(parent);
        // The explicit measure and layout give the pager its 1000 px height, which bounds the
        // offset at -1000.
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 2000);
        pager.setOnScrollToBottomListener(() -> bottom[0] = true);
        return (HeaderViewPager.HeaderViewBehavior<HeaderViewPager>) BehaviorUtils.getBehavior(pager);
    }

    private int scrollUp(HeaderViewPager.HeaderViewBehavior<HeaderViewPager> behavior, int dy) {
        int[] consumed = new int[2];
        // A positive dy scrolls up, and the vertical part the behavior takes lands in consumed[1].
        // Type 0 is ViewCompat.TYPE_TOUCH. Idling for 500 ms lets any snap animation finish.
        behavior.onNestedPreScroll(parent, pager, pager, 0, dy, consumed, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return consumed[1];
    }

    @Test
    public void scrollingPastThreeQuartersSnapsTheHeaderShut() {
        HeaderViewPager.HeaderViewBehavior<HeaderViewPager> behavior = layOut();
        // 800 of 1000 is past the 750 threshold, so after taking all 800 the behavior animates on
        // to -1000.
        assertEquals(800, scrollUp(behavior, 800));
        assertEquals(-1000, behavior.getTopAndBottomOffset());
        assertTrue(pager.isFullyCollapsed());
        assertTrue(bottom[0]);
    }

    @Test
    public void shortScrollStaysAndExpandGoesBack() {
        HeaderViewPager.HeaderViewBehavior<HeaderViewPager> behavior = layOut();
        // 500 is below 750, so the offset stays at -500 and the listener is not fired.
        scrollUp(behavior, 500);
        assertEquals(-500, behavior.getTopAndBottomOffset());
        assertFalse(bottom[0]);
        pager.animateExpand();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, behavior.getTopAndBottomOffset());
        pager.setLinkageEnable(false);          // no range: nothing to scroll
        assertEquals(0, scrollUp(behavior, 300));
    }
}
