/*
 * Exercises four start-up helpers on their own. The first is a day counter whose start time is
 * kept in PrefsStore. The second is a delayed trigger tied to an activity's lifecycle. The third
 * is a lock that grants one token at a time in request order, and the fourth is a tab group that
 * keeps a single view checked. Where delays matter, the tests advance the Robolectric main
 * looper's clock instead of waiting.
 */
package app.weather.main.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.weather.main.module.feature.shared.helper.timing.PeriodCounter;
import app.weather.main.module.feature.shared.helper.timing.TimedTrigger;
import app.weather.main.module.lock.WindowLock;
import app.weather.main.module.ui.tab.badge.view.TabGroup;

@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    /**
     * One day in milliseconds, used to backdate the stored start time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void periodCounterCountsWholeDaysFromItsFirstUseOrReset() {
        PeriodCounter counter = new PeriodCounter("counter", PeriodCounter.Unit.DAY);
        // Before the test writes a start time under the key "counter", the counter reads 0.
        assertEquals(0, counter.elapsed());
        // Backdating by three days plus one second yields exactly 3 whole days; the extra second
        // keeps the value clear of the day boundary.
        PrefsStore.putLong("counter", System.currentTimeMillis() - 3 * DAY - 1000);
        assertEquals(3, counter.elapsed());
        counter.reset();
        assertEquals(0, counter.elapsed());
    }

    @Test
    public void timedTriggerFiresOnceAfterItsLatestStartAndNotWithoutCallback() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<String> fired = new ArrayList<>();
        TimedTrigger trigger = new TimedTrigger(controller.get(), "t", () -> fired.add("fired"));
        // With a callback set, start returns true.
        assertTrue(trigger.start(1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Restarting at 600 ms moves the deadline from 1000 ms to 1600 ms. At 1200 ms nothing has
        // fired, and at 1700 ms it has fired once, so the first schedule was replaced rather than
        // also run.
        assertTrue(trigger.start(1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(fired.isEmpty());
        assertTrue(trigger.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, fired.size());
        assertFalse(trigger.isRunning());

        // With no callback, start refuses and returns false.
        trigger.setCallback(null);
        assertFalse(trigger.start(1000));
        trigger.setCallback(() -> fired.add("late"));
        assertTrue(trigger.start(1000));
        // Destroying the activity drops the pending run: two seconds later the list still holds
        // one entry, and a later start returns false.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fired.size());
        assertFalse(trigger.start(1000));
    }

    @Test
    public void windowLockGrantsOneAtATimeInOrder() {
        WindowLock lock = new WindowLock();
        List<WindowLock.Token> tokens = new ArrayList<>();
        List<String> order = new ArrayList<>();
        // The callback runs at once only while the lock is free; "b" and "c" queue behind "a".
        lock.acquire(token -> { order.add("a"); tokens.add(token); });
        lock.acquire(token -> { order.add("b"); tokens.add(token); });
        lock.acquire(token -> { order.add("c"); tokens.add(token); });
        assertEquals(List.of("a"), order);
        tokens.get(0).release();
        // Releasing the same token a second time grants nothing more: after two releases only "b"
        // has run.
        tokens.get(0).release();
        assertEquals(List.of("a", "b"), order);
        tokens.get(1).release();
        assertEquals(List.of("a", "b", "c"), order);
    }

    @Test
    public void tabGroupChecksOneTabAndReportsOnlyChanges() {
        TabGroup<TabGroup.Item<View>> group = new TabGroup<>();
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setId(1);
        second.setId(2);
        group.addItem(new TabGroup.Item<>(first));
        group.addItem(new TabGroup.Item<>(second));
        List<Integer> reported = new ArrayList<>();
        group.setOnRadioChangeListener(selection -> reported.add(selection.getView().getId()));
        // No tab is checked until the first check call.
        assertEquals(View.NO_ID, group.getCheckedId());

        // check(1) reports 1. The first click on the second view reports 2. The repeated click and
        // check(3), which has no matching item, report nothing, so the list is [1, 2] and the
        // checked id stays 2.
        group.check(1);
        second.performClick();
        second.performClick();
        group.check(3);
        assertEquals(List.of(1, 2), reported);
        assertEquals(2, group.getCheckedId());
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
    }
}
