/*
 * Exercises the static ActivityTracker through real Robolectric activity lifecycles. The tracker
 * keeps a stack of live activities, tells every registered foreground listener when the app goes
 * to the background or comes back, and can finish all activities and exit.
 */
package apc.umraliliapciis.qfky.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    private final List<String> events = new ArrayList<>();

    /** The tracker is static, and earlier tests in this JVM leave activities started. */
    @Before
    public void clear() throws Exception {
        // Resets the stack, the listeners and the private started counter by reflection, since the
        // counter decides foreground and background and would otherwise carry over.
        ActivityTracker.getActivityStack().clear();
        ActivityTracker.callbacks.listeners.clear();
        Field started = ActivityTracker.ActivityCallbacks.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(ActivityTracker.callbacks, 0);
    }

    private ActivityTracker.ForegroundListener listener(String name) {
        return new ActivityTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                events.add(name + " foreground");
            }

            @Override
            public void onBackground() {
                events.add(name + " background");
            }
        };
    }

    @Test
    public void theApplicationRegistersItAndItFollowsTheActivities() {
        // the Application (ConfigReceiverHost) registered the tracker when it was created
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        ActivityTracker.addForegroundListener("first", listener("first"));
        ActivityTracker.addForegroundListener("none", null);       // skipped, the others still hear
        ActivityTracker.addForegroundListener("second", listener("second"));
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList(a.get(), b.get()), ActivityTracker.getActivityStack());

        // Stopping both activities drops the started count to zero, so each listener hears
        // background once: two events, not four.
        a.pause().stop();
        b.pause().stop();
        assertEquals(2, events.size());
        assertTrue(events.contains("first background") && events.contains("second background"));
        // Starting b brings the app back to the foreground once; starting a as well adds nothing,
        // so the total is four.
        b.start();
        a.start();
        assertEquals(4, events.size());
        assertTrue(events.contains("first foreground") && events.contains("second foreground"));

        // Destroying b removes it from the stack, leaving a.
        b.pause().stop().destroy();
        assertEquals(Arrays.asList(a.get()), ActivityTracker.getActivityStack());
    }

    @Test
    @SuppressWarnings("removal")
    public void finishAllAndExitFinishesEveryTrackedActivity() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Activity b = Robolectric.buildActivity(Activity.class).setup().get();
        // A security manager that allows everything but turns System.exit into an exception, so
        // the test JVM survives and the exit status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ActivityTracker.finishAllAndExit();
        } catch (SecurityException expected) {
            // The message carries the exit status, here 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Both are already finishing, so the activities were finished before System.exit was
        // reached.
        assertTrue(a.isFinishing() && b.isFinishing());
    }
}
