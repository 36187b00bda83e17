/*
 * Tests two calendar layouts inside a real activity. AutoHeightLinearLayout calls its layout
 * callback with its measured height when ready, and again after markNeedReMeasure.
 * ScrollCalendarLayout turns a touch stream into down, start, scroll, fling and end calls on its
 * listener.
 */
package apc.umraliliapciis.qfky.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarLayoutsTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void autoHeightLayoutReportsItsHeightOnceReadyAndAgainAfterAChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoHeightLinearLayout layout = new AutoHeightLinearLayout(activity) {
        };
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setILayoutCallBack(() -> calls.add("ready " + layout.getLastMeasuredHeight()));
        View child = new View(activity);
        layout.addView(child, new LinearLayout.LayoutParams(50, 50));
        View second = new View(activity);
        layout.addView(second, new LinearLayout.LayoutParams(50, 30));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        // Two stacked children of 50 and 30 give a height of 80.
        assertEquals(List.of("ready 80"), calls);

        // markNeedReMeasure arms the callback again; with the 30-pixel child gone, the next report
        // is 50.
        layout.markNeedReMeasure();
        second.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready 80", "ready 50"), calls);

        layout.setVisibility(View.GONE);
        // Going GONE resets the last measured height to 0 without waiting for a looper pass.
        assertEquals(0, layout.getLastMeasuredHeight());
    }

    /**
     * Builds a single-pointer event whose time is `at` ms after the shared down time, so a stream
     * of events reads as one gesture.
     */
    private static MotionEvent event(long down, int action, long at, float x, float y) {
        return MotionEvent.obtain(down, down + at, action, x, y, 0);
    }

    @Test
    public void scrollCalendarLayoutDispatchesVerticalDrags() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollCalendarLayout layout = new ScrollCalendarLayout(activity);
        layout.setIEvent(new ScrollCalendarLayout.ScrollListener() {
            public boolean isExpanded() {
                return true;
            }

            public boolean isScrollLocked() {
                return false;
            }

            public void onTouchDown() {
                calls.add("down");
            }

            public void onScrollEnd() {
                calls.add("end");
            }

            public boolean onScrollStart(MotionEvent event) {
                calls.add("start");
                return true;
            }

            public boolean onVerticalScroll(MotionEvent event, float movedY) {
                calls.add("scroll " + (int) movedY);
                return false;
            }

            public void onFling(float velocity) {
                calls.add(velocity > 100 ? "fling" : "slow fling");
            }
        });
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 0, 0, 300));
        // The first gesture moves 30 px down and is consumed; only down and start are reported for
        // it.
        assertTrue(layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 10, 10, 330)));  // down: consumed
        // The event timestamps don't advance this clock, so the test really waits.
        Thread.sleep(300);                                   // after the 240 ms hold (wall clock)
        layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 400, 0, 300));
        // Each move reports the y distance from the previous point: 300 to 250 gives -50, and 250
        // to 100 gives -200.
        layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 410, 0, 250));               // straight up
        layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 420, 0, 100));
        // The up reports a fling velocity above 100, then the end of the scroll.
        layout.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, 430, 0, 0));
        assertEquals(List.of("down", "start", "down", "scroll -50", "scroll -200", "fling", "end"), calls);
    }
}
