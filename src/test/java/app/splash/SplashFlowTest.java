/*
 * Tests the splash path. SplashActivity is expected to end in MainActivity. SplashAdController's
 * retries and timeouts are driven through the native ad callbacks that TestAdSdk captures.
 * SplashFlow runs StartupTask steps one after another. Time only moves when the main looper's
 * idleFor is called, so each timeout is crossed in controlled steps rather than by waiting.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.launch.task.chain.node.StartupTask;
import app.main.MainActivity;
import app.ui.TestAdSdk;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final List<String> done = new ArrayList<>();

    /**
     * TestAdSdk.install replaces the ad SDK, and removing it after each test keeps the stub from
     * reaching the next test.
     */
    @After
    public void tearDown() {
        TestAdSdk.uninstall();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds a controller on a fresh host activity for unit s1, records "done" when it completes,
     * and starts it. The assertion confirms that the start reached the SDK's native load, so the
     * test can fire callbacks on sdk.nativeAd.
     */
    private SplashAdController splashAd(TestAdSdk sdk) throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdController controller = new SplashAdController(activity, "s1", new FrameLayout(activity));
        controller.setOnComplete(() -> done.add("done"));
        controller.call();
        assertTrue(sdk.nativeAd != null);
        return controller;
    }

    @Test
    public void splashRunsItsStepsWithoutAdsThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets every startup step run and the final navigation be
        // posted.
        idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdRetriesThreeTimesThenCompletes() throws Throwable {
        TestAdSdk sdk = TestAdSdk.install();
        splashAd(sdk);
        // There are three loads in all: the first load, plus one new load after each of the first
        // two errors. The third error ends the controller, so done stays empty until then. The 100
        // ms idle lets each delayed retry run.
        for (int i = 0; i < 3; i++) {
            assertTrue(done.isEmpty());
            sdk.nativeAd.onError(-1, "no ad");
            idleFor(100);
        }
        assertEquals(Arrays.asList("native load s1", "native load s1", "native load s1"), sdk.calls);
        assertEquals(Arrays.asList("done"), done);
    }

    @Test
    public void splashAdEndsAtItsLoadTimeoutOrItsShowTimeoutOrWhenSkipped() throws Throwable {
        TestAdSdk sdk = TestAdSdk.install();
        splashAd(sdk);
        // 2900 ms followed by 100 ms brackets a load timeout of 3000 ms: nothing has completed at
        // 2900 ms, and completion arrives at 3000 ms.
        idleFor(2900);
        assertTrue(done.isEmpty());
        idleFor(100);
        assertEquals(1, done.size());

        splashAd(sdk);
        sdk.nativeAd.onAdLoaded(); // now it waits for the show timeout instead
        // After a load, 4900 ms is still too early and 5000 ms completes. The count goes from 1 to
        // 2 because all three controllers share the done list.
        idleFor(4900);
        assertEquals(1, done.size());
        idleFor(100);
        assertEquals(2, done.size());

        splashAd(sdk);
        // Skipping completes at once, and the later 5000 ms idle shows that the pending show
        // timeout adds no second completion.
        sdk.nativeAd.onAdSkip();
        assertEquals(3, done.size());
        idleFor(5000);
        assertEquals(3, done.size());
    }

    @Test
    public void flowRunsStepsInTurnAThrowingStepCountingAsDone() {
        List<String> order = new ArrayList<>();
        StartupTask waits = new StartupTask() {
            @Override
            public void call() {
                order.add("waits");
            }
        };
        StartupTask fails = new StartupTask() {
            @Override
            public void call() {
                order.add("fails");
                throw new IllegalStateException("step failed");
            }
        };
        // SplashFlow moves on only when the current step calls complete. waits never completes by
        // itself, so after the first idle only waits has run. The repeated complete must not skip
        // a step. The exception thrown by fails counts as completion, so end still runs.
        new SplashFlow(Arrays.asList(waits, fails), () -> order.add("end")).start();
        idleFor(0);
        assertEquals(Arrays.asList("waits"), order);
        waits.complete();
        waits.complete();
        idleFor(0);
        assertEquals(Arrays.asList("waits", "fails", "end"), order);
    }
}
