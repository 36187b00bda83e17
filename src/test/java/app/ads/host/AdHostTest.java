/*
 * Robolectric tests for the ad hosts, driven through TestAdSdk, which setUp installs before each
 * test and tearDown removes after. The calls list holds each load, tryShow and show in order. The
 * test reaches the registered callbacks and sets readiness with sdk.ready. Each test fires load,
 * show, dismiss or error callbacks by hand, then checks the host's state, its counter, the call
 * list and the done list that completion callbacks fill. The reward step is also checked against
 * AppConfig's daily reward quota.
 */
package app.ads.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.location.CityWeather;
import app.splash.SplashActivity;
import app.ui.AdState;
import app.ui.AppConfig;
import app.ui.BaseCard;
import app.ui.TestAdSdk;

@RunWith(RobolectricTestRunner.class)
public class AdHostTest {
    private final List<String> done = new ArrayList<>();
    private TestAdSdk sdk;
    private SplashActivity activity;

    @Before
    public void setUp() {
        sdk = TestAdSdk.install();
        // The splash activity is only built, not set up; it serves as context and lifecycle owner
        // for the hosts.
        activity = Robolectric.buildActivity(SplashActivity.class).get();
    }

    @After
    public void tearDown() {
        TestAdSdk.uninstall();
    }

    /**
     * Builds a reward step for slot r1 whose completion appends "done", so each finished step adds
     * one entry.
     */
    private AdFragment rewardStep(boolean enabled) {
        AdFragment step = new AdFragment(new AdState(enabled), activity, "r1", new AdRequest(activity.getLifecycle()));
        step.setOnComplete(() -> done.add("done"));
        return step;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardStepFinishesWithoutLoadingOnceTheDailyQuotaIsReached() throws Throwable {
        // Refreshing and then setting today's count to the limit leaves no quota, so the step must
        // finish at once with no SDK call.
        AppConfig.rewardQuota.refresh();
        AppConfig.rewardQuota.setDailyCount(AppConfig.rewardQuota.getLimitCount());
        rewardStep(true).call();
        assertEquals(Arrays.asList("done"), done);
        assertTrue(sdk.calls.isEmpty());
    }

    @Test
    public void rewardStepNeedsTodaysQuotaAndAnEnabledSlotThenCountsAndShowsTheAd() throws Throwable {
        rewardStep(true).call(); // first run of the day: the quota is granted, not used
        // A disabled slot also finishes without loading, which gives two done entries and an empty
        // call list.
        rewardStep(false).call();
        assertEquals(2, done.size());
        assertTrue(sdk.calls.isEmpty());

        // Only this third step loads; the SDK is marked ready before onAdLoaded, so the host
        // counts the show against the quota and tries to show the ad.
        rewardStep(true).call();
        TestAdSdk.await(() -> sdk.reward != null);
        sdk.ready = true;
        sdk.reward.onAdLoaded();
        idle();
        assertEquals(1, AppConfig.rewardQuota.getDailyCount());
        assertEquals(Arrays.asList("reward load r1", "reward tryShow r1"), sdk.calls);
        // The step is not done while its ad is on screen; dismissing the ad records the show and
        // completes the step.
        assertEquals(2, done.size());
        sdk.reward.onAdDismiss();
        assertEquals("reward show r1", sdk.calls.get(2));
        assertEquals(3, done.size());

        sdk.ready = false; // loaded but not ready: the step ends
        rewardStep(true).call();
        // The fourth call is this step's load; with the SDK not ready, onAdLoaded alone must
        // complete the step.
        TestAdSdk.await(() -> sdk.calls.size() == 4);
        sdk.reward.onAdLoaded();
        idle();
        assertEquals(4, done.size());
    }

    @Test
    public void interstitialHostShowsCountsAndEndsOnDismissOrFailure() {
        AdState state = new AdState(true);
        InterstitialHost host = new InterstitialHost(activity, "i1", state, () -> done.add("i"));
        sdk.ready = true;
        // The SDK is ready before load, so onAdLoaded leads straight to showing and state.showing
        // turns true.
        host.load();
        TestAdSdk.await(() -> sdk.interstitial != null);
        sdk.interstitial.onAdLoaded();
        idle();
        assertTrue(state.showing);
        sdk.interstitial.onAdShow();
        // The counter rises on onAdShow, before the ad is dismissed.
        assertEquals(1, InterstitialHost.getCounter(host).getCount());
        host.load(); // busy while its ad shows
        // A load while the ad is showing completes at once without a new request, so done gets its
        // first entry while the call list later holds only three calls.
        assertEquals(Arrays.asList("i"), done);
        sdk.interstitial.onAdDismiss();
        assertFalse(state.showing);
        assertEquals(Arrays.asList("interstitial load i1", "interstitial tryShow i1", "interstitial show i1"), sdk.calls);
        assertEquals(2, done.size());

        // After dismissal a new load makes a fourth call, and an error then ends it with a third
        // done entry.
        host.load();
        TestAdSdk.await(() -> sdk.calls.size() == 4);
        sdk.interstitial.onError(-1, "no ad");
        assertEquals(3, done.size());
    }

    @Test
    public void rewardHostShowsItsRewardAdNotAnInterstitial() {
        AdState state = new AdState(true);
        RewardHost host = new RewardHost(activity, "r2", state, () -> done.add("r"));
        host.load();
        TestAdSdk.await(() -> sdk.reward != null);
        sdk.reward.onAdLoaded();
        idle();
        assertEquals(Arrays.asList("r"), done); // not ready: not shown
        sdk.ready = true;
        sdk.reward.onAdLoaded();
        idle();
        assertTrue(state.showing);
        sdk.reward.onAdShow();
        sdk.reward.onAdDismiss();
        // One show and dismiss leave the counter at 1 and the calls limited to this slot's load,
        // tryShow and show.
        assertEquals(1, RewardHost.getCounter(host).getCount());
        assertEquals(Arrays.asList("reward load r2", "reward tryShow r2", "reward show r2"), sdk.calls);
        assertEquals(2, done.size());
    }

    @Test
    public void bannerHostShowsTheLoadedViewAndHidesOnCloseOrError() {
        // The container starts hidden, so its visibility shows whether the loaded view was put in.
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        BannerHost host = new BannerHost(activity, container, "b1");
        host.load(new BaseCard() {
            @Override
            public View createView(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
                return null;
            }

            @Override
            public boolean shouldShow() {
                return true;
            }

            @Override
            public void release() {
            }
        });
        // The banner's load is answered through the fake SDK's fullScreen callback.
        TestAdSdk.await(() -> sdk.fullScreen != null);
        View ad = new View(activity);
        sdk.fullScreen.onLoaded(ad);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(ad, container.getChildAt(0));
        sdk.fullScreen.onClosed();
        assertEquals(View.GONE, container.getVisibility());
        sdk.fullScreen.onLoaded(ad);
        idle();
        // An error after a load hides the container again, just as a close does.
        sdk.fullScreen.onError(-1, "no ad");
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void pageLoadCallbackHandsItsResultToTheWeatherLoader() {
        // Each callback is expected to store its result in the loader, and the checks compare by
        // identity.
        BannerHost.WeatherLoader loader = new BannerHost.WeatherLoader();
        CityWeather city = new CityWeather(null);
        new PageLoadCallback(loader).onCallback(0, "", city);
        assertSame(city, loader.getCity());
        app.epidemic.linkage.WeatherResponse weather = new app.epidemic.linkage.WeatherResponse();
        new WeatherResponseCallback(loader, city).onCallback(0, "", weather);
        assertSame(weather, loader.getWeather());
    }
}
