/*
 * Drives the splash float-ad step and its fragment twin inside a HomeActivity subclass, with
 * TestAdSdk installed before each test and removed after it, so every ad callback is fired by
 * hand. Each test builds a step and calls it. It then waits for the step to register a full-screen
 * listener with the fake SDK, hands it a view, and advances the paused main looper to walk the
 * countdown and run clicks. Every completion callback appends to the shared done list, so its size
 * counts how many steps have ended. The install-age gate is checked separately through the package
 * info shadow.
 */
package app.client.core.feature.ui.ads.floatad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivirix.party.tts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.client.core.modules.home.activity.HomeActivity;
import app.ui.TestAdSdk;
import common.PromptConfig;
import support.AdState;

@RunWith(RobolectricTestRunner.class)
public class FloatAdStepTest {
    /**
     * Each step's completion adds one entry, so asserts read its size as the number of steps that
     * have finished so far in the test.
     */
    private final List<String> done = new ArrayList<>();
    private TestAdSdk sdk;
    private Host activity;

    /** A splash screen for the step to run in. */
    public static class Host extends HomeActivity {
    }

    @Before
    public void setUp() {
        sdk = TestAdSdk.install();
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        TestAdSdk.uninstall();
    }

    /**
     * Advances the paused main looper by the given time and runs the posted tasks and countdown
     * ticks that fall due. idleFor(0) runs only what is already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The step requests its full-screen ad asynchronously. This helper waits until the fake SDK
     * holds a listener, delivers the view as loaded, and flushes the looper so the step can put
     * the view on screen.
     */
    private void handAnAd(View ad) {
        TestAdSdk.await(() -> sdk.fullScreen != null);
        sdk.fullScreen.onLoaded(ad);
        idleFor(0);
    }

    /**
     * Flushing after the click lets the handlers posted by the click run before the next assert.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idleFor(0);
    }

    @Test
    public void floatAdIsNotShownWithinFifteenMinutesOfInstall() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // An install 14 minutes old is inside the fifteen-minute window, so canShowAd refuses.
        info.firstInstallTime = System.currentTimeMillis() - 14 * 60 * 1000;
        assertFalse(SplashAdTask.canShowAd());
        // A zero install time is refused as well.
        info.firstInstallTime = 0;
        assertFalse(SplashAdTask.canShowAd());
    }

    @Test
    public void floatAdShowsWithCountdownAndItsPromptPlaysAnAdForTheReward() throws Throwable {
        AdState state = new AdState();
        SplashAdTask task = new SplashAdTask(state, activity, "f1", "p1", activity.getLifecycleHelper());
        task.setOnComplete(() -> done.add("done"));
        task.call();
        View ad = new View(activity);
        handAnAd(ad);
        assertSame(ad, ((ViewGroup) activity.findViewById(R.id.ssrlfCODy9IENj)).getChildAt(0));
        // The countdown starts at "2" with the skip button invisible. After one second it reads
        // "1", and after two seconds the skip button becomes visible.
        assertEquals("2", ((TextView) activity.findViewById(R.id.ssrlfC9W0lecNv)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ssrlfC2R6jQwXE).getVisibility());
        idleFor(1000);
        assertEquals("1", ((TextView) activity.findViewById(R.id.ssrlfC9W0lecNv)).getText().toString());
        idleFor(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ssrlfC2R6jQwXE).getVisibility());

        // Tapping the float ad opens the prompt, and confirming it makes the step request an
        // interstitial.
        click(R.id.ssrlfCCgsHh7Oq);
        click(com.androidweather.projects.coldwarm.R.id.prompt_confirm);
        TestAdSdk.await(() -> sdk.interstitial != null);
        // The fake is marked ready before the load is reported.
        sdk.ready = true;
        sdk.interstitial.onAdLoaded();
        // Loading alone does not complete the step; only the dismiss that follows does, and that
        // dismiss also grants the reward.
        assertTrue(done.isEmpty());
        sdk.interstitial.onAdDismiss();
        assertTrue(state.rewardGranted);
        assertFalse(state.needsAd);
        assertEquals(1, done.size());
        // Once the step completes, its container has no children left.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ssrlfCyQg1MB7s)).getChildCount());
    }

    @Test
    public void floatAdEndsOnSkipOnAFailedPromptAdAndOnALoadError() throws Throwable {
        // Three runs share the done list, so the counts 1, 2 and 3 show that skip, a failed prompt
        // ad and a load error each end the step exactly once.
        SplashAdTask task = new SplashAdTask(new AdState(), activity, "f1", "p1", activity.getLifecycleHelper());
        task.setOnComplete(() -> done.add("skip"));
        task.call();
        handAnAd(new View(activity));
        idleFor(2000);
        click(R.id.ssrlfC2R6jQwXE);
        assertEquals(1, done.size());

        AdState state = new AdState();
        // Clearing the old listener makes handAnAd wait for this task's own request instead of
        // seeing the previous task's listener.
        sdk.fullScreen = null;
        task = new SplashAdTask(state, activity, "f1", "p1", activity.getLifecycleHelper());
        task.setOnComplete(() -> done.add("prompt"));
        task.call();
        handAnAd(new View(activity));
        click(R.id.ssrlfCCgsHh7Oq);
        click(com.androidweather.projects.coldwarm.R.id.prompt_confirm);
        TestAdSdk.await(() -> sdk.interstitial != null);
        // An interstitial error still completes the step but grants no reward.
        sdk.interstitial.onError(-1, "no ad");
        assertFalse(state.rewardGranted);
        assertEquals(2, done.size());

        task = new SplashAdTask(new AdState(), activity, "f1", "p1", activity.getLifecycleHelper());
        task.setOnComplete(() -> done.add("error"));
        sdk.fullScreen = null;
        task.call();
        TestAdSdk.await(() -> sdk.fullScreen != null);
        // A load error on the float ad itself ends the step without anything being shown.
        sdk.fullScreen.onError(-1, "no ad");
        assertEquals(3, done.size());
    }

    @Test
    public void twinStepShowsTheAdAndItsPromptClosesIt() throws Throwable {
        PromptConfig config = new PromptConfig(0, 1.5);
        AdFragment step = new AdFragment(config, activity, "f2", "c2", activity.getLifecycleHelper());
        step.setOnComplete(() -> done.add("done"));
        step.call();
        View ad = new View(activity);
        handAnAd(ad);
        // The handed view becomes the first child of the fragment's adContainer.
        assertSame(ad, step.adContainer.getChildAt(0));
        click(R.id.ssrlfCCgsHh7Oq);
        // Closing the prompt instead of confirming it leaves accepted false and still completes
        // the step.
        click(com.androidweather.projects.coldwarm.R.id.prompt_close);
        assertFalse(config.accepted);
        assertEquals(1, done.size());
    }
}
