/*
 * Exercises the ad layer by swapping stub SDKs into static hooks: AdProvider.interstitial, the
 * native AdManager.sdk and AdDispatcher.sdk. Slot configurations are written as JSON into
 * LocalStore's cache under the slot key, and the loaders read them when load is called. The tests
 * cover AdDisplayScheduler suppression and its per-slot rate limit, the content loader AdLoader2,
 * source ordering in AdLoader3, and the group waterfall in AdSequenceLoader. The @After method
 * puts back every hook that the tests replace.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apc.sdk.core.ads.loader.AdDispatcher;
import app.main.MainActivity;
import core.base.common.ad.loader.AdLoadCallbacks;
import core.base.common.ad.loader.AdSlot;
import core.base.common.storage.cache.LocalStore;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {
    /**
     * The current hooks are captured when the test instance is built, so restoreSdk can restore
     * whatever a test replaced.
     */
    private final AdProvider.InterstitialAd interstitial = AdProvider.interstitial;
    private final core.base.common.ad.loader.AdManager.Sdk nativeAds = core.base.common.ad.loader.AdManager.sdk;
    private final AdDispatcher.Sdk dispatcher = AdDispatcher.sdk;
    /**
     * Unit ids seen by the stubbed SDKs, in call order, so tests can assert which requests were
     * made.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void restoreSdk() {
        TestAdSdk.uninstall();
        AdProvider.interstitial = interstitial;
        core.base.common.ad.loader.AdManager.sdk = nativeAds;
        AdDispatcher.sdk = dispatcher;
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes the slot config into the shared cache under its key. The JSON uses unquoted keys and
     * single-quoted strings, which the config parser is expected to accept.
     */
    private static void storeConfig(String key, String json) {
        LocalStore.getInstance(RuntimeEnvironment.getApplication()).getCache().putString(key, json);
    }

    @Test
    public void schedulerShowsAnInterstitialUnlessSuppressed() {
        // Only show leaves a trace, so calls reveals whether the scheduler went as far as showing.
        // tryShow and isReady both report not ready.
        AdProvider.interstitial = new AdProvider.InterstitialAd() {
            public void load(Activity a, String unitId, InterstitialAdWrapper l) {
            }

            public void show(Activity a, String unitId) {
                calls.add(unitId);
            }

            public boolean tryShow(Activity a, String unitId) {
                return false;
            }

            public boolean isReady(Activity a, String unitId) {
                return false;
            }
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdDisplayScheduler scheduler = new AdDisplayScheduler();

        scheduler.setSuppressed(true);
        scheduler.tryShowAd(main, "u1");
        // The two seconds of looper time cover any delay the scheduler puts before showing, so an
        // empty calls list means the show was suppressed rather than merely late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(calls.isEmpty());

        scheduler.setSuppressed(false);
        scheduler.tryShowAd(main, "u1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.singletonList("u1"), calls);
    }

    @Test
    public void interstitialReadinessIsAskedOfTheInterstitialLoader() {
        // The installed reward SDK reports ready, but the interstitial hook is a loader from a
        // second TestAdSdk instance. Readiness for i1 must come from that loader and is false,
        // while showRewardNow for r1 goes through the reward SDK and succeeds.
        TestAdSdk rewards = TestAdSdk.install();
        rewards.ready = true;
        AdProvider.interstitial = new TestAdSdk().new Loader("interstitial");
        Activity activity = activity();
        assertFalse(AdLoader.isInterstitialReady(activity, "i1"));
        assertTrue(AdLoader.showRewardNow(activity, "r1"));
    }

    @Test
    public void aSlotShowsAtMostOncePerMinute() {
        AdDisplayScheduler scheduler = new AdDisplayScheduler();
        // The first request for slot 7 is allowed and records the time. A second request straight
        // after falls inside the minute and is refused. Slot 8 keeps its own record, so it is
        // allowed.
        assertTrue(scheduler.isAdAllowed(7));
        assertFalse(scheduler.isAdAllowed(7));
        assertTrue(scheduler.isAdAllowed(8));
    }

    @Test
    public void contentSdkLoaderLoadsOnceAndTellsTheListener() {
        List<Map<String, Object>> requests = new ArrayList<>();
        // The listener is registered under 2, the same number passed to setGravity on the model
        // below, and it collects every request event as a map.
        AdManager.getInstance().listeners.put(2, new IDPAdListener() {
            @Override
            public void onDPAdRequest(Map<String, Object> map) {
                requests.add(map);
            }
        });
        // loads[0] counts doLoad calls and loads[1] counts doRequest calls.
        int[] loads = new int[2];
        DialogConfig model = DialogConfig.create("k").setTitle("rit").setGravity(2);
        AdLoader2 loader = new AdLoader2(model) {
            public void doRequest(AdRequestInfo info, Callback callback) {
                loads[1]++;
            }

            public void doLoad() {
                loads[0]++;
            }
        };
        // Two loads must give one doLoad. Of the two requests, the one with null info never
        // reaches doRequest, yet both are reported to the listener. The first report carries ad_id
        // taken from the model's title, rit.
        loader.load();
        loader.load();
        loader.requestAd(null, null);
        loader.requestAd(new AdRequestInfo(), null);
        assertEquals(1, loads[0]);
        assertEquals(1, loads[1]);
        assertEquals(2, requests.size());
        assertEquals("rit", requests.get(0).get("ad_id"));

        // A model with no title never triggers doLoad, so the count stays at 1.
        AdLoader2 untitled = new AdLoader2(DialogConfig.create("k")) {
            public void doRequest(AdRequestInfo info, Callback callback) {
            }

            public void doLoad() {
                loads[0]++;
            }
        };
        untitled.load();
        assertEquals(1, loads[0]);
    }

    /** The native ad SDK answers each unit id with its own ad, or an error for "fail". */
    private Map<String, LoadedAd> answerNativeAds() {
        Map<String, LoadedAd> ads = new HashMap<>();
        // The stub answers synchronously, so the listener callbacks have already run when load
        // returns and the results can be checked right away.
        core.base.common.ad.loader.AdManager.sdk = new core.base.common.ad.loader.AdManager.Sdk() {
            public void load(Activity a, AdSlot.Request request, AdLoadCallbacks.LoadListener listener) {
                calls.add(request.getAdId());
                if ("fail".equals(request.getAdId())) {
                    listener.onError(3, "no fill");
                } else {
                    LoadedAd ad = new LoadedAd();
                    ads.put(request.getAdId(), ad);
                    listener.onLoaded(new ArrayList<>(Collections.singletonList(ad)));
                }
            }

            public void destroy(Context context, int adType, String adId) {
            }
        };
        return ads;
    }

    /**
     * Keeps the last ad list or error code that AdLoader3 delivered.
     */
    private static final class NativeResult implements AdCallbacks.NativeAdListener {
        List<LoadedAd> ads;
        Integer error;

        public void onAdsLoaded(List<LoadedAd> ads) {
            this.ads = ads;
        }

        public void onError(int code, String message) {
            error = code;
        }
    }

    @Test
    public void multiSourceAdsComeBackInSlotOrder() {
        Map<String, LoadedAd> ads = answerNativeAds();
        // Source A asks for one ad and source B for two, but the stub returns one ad per request.
        // slotIds [1,0] puts source index 1, B, first, so the expected list is B's ad followed by
        // A's ad.
        storeConfig("feed", "{status:1,sources:[{platform:2,config:{adId:'A',count:1}},"
                + "{platform:2,config:{adId:'B',count:2}}],slotIds:[1,0]}");
        NativeResult result = new NativeResult();
        AdLoader3 loader = new AdLoader3();
        loader.setCallback(result);
        loader.load(activity(), "feed", 1, 300, 200);
        assertEquals(Arrays.asList(ads.get("B"), ads.get("A")), result.ads);
    }

    @Test
    public void multiSourceRules() {
        Map<String, LoadedAd> ads = answerNativeAds();
        Activity activity = activity();
        NativeResult none = new NativeResult();
        AdLoader3 noConfig = new AdLoader3();
        noConfig.setCallback(none);
        // With no config stored under this key the loader reports error -1.
        noConfig.load(activity, "missing", 1, 300, 200);
        assertEquals(Integer.valueOf(-1), none.error);

        storeConfig("off", "{status:0,sources:[{platform:2,config:{adId:'A',count:1}}],slotIds:[0]}");
        NativeResult off = new NativeResult();
        AdLoader3 switchedOff = new AdLoader3();
        switchedOff.setCallback(off);
        switchedOff.load(activity, "off", 1, 300, 200);
        // status 0 turns the slot off. The result is error Integer.MIN_VALUE, and the SDK receives
        // no request at all.
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), off.error);
        assertTrue(calls.isEmpty());

        // a source that asks for no ad sends no request and does not hold the results back
        storeConfig("mixed", "{status:1,sources:[{platform:2,config:{adId:'A',count:1}},"
                + "{platform:2,config:{adId:'Z',count:0}}],slotIds:[0]}");
        NativeResult mixed = new NativeResult();
        AdLoader3 loader = new AdLoader3();
        loader.setCallback(mixed);
        loader.load(activity, "mixed", 1, 300, 200);
        assertEquals(Collections.singletonList(ads.get("A")), mixed.ads);
        // Only A reached the SDK, because Z, with count 0, was never requested.
        assertEquals(Collections.singletonList("A"), calls);
    }

    /**
     * Collects each success batch, counts onFinish calls and keeps the last error code from
     * AdSequenceLoader.
     */
    private static final class SlotResult implements AdCallbacks.Listener {
        final List<List<AdResult>> batches = new ArrayList<>();
        Integer error;
        int finished;

        public void onSuccess(List<AdResult> ads) {
            batches.add(ads);
        }

        public void onFinish() {
            finished++;
        }

        public void onError(int code, String message) {
            error = code;
        }
    }

    /**
     * A group holding one item whose id is filled in by String.format.
     */
    private static final String GROUP = "{items:[{source:'x',payload:{type:1,id:'%s'}}]}";

    @Test
    public void waterfallTriesTheNextGroupAfterAFailureAndStopsOnSuccess() {
        AdResult ad = new AdResult();
        // A synchronous stub: error 3 for the id fail, and one shared ad for any other id.
        AdDispatcher.sdk = (activity, record, callback) -> {
            calls.add(record.getAdId());
            if ("fail".equals(record.getAdId())) {
                callback.onError(3, "no fill");
            } else {
                callback.onSuccess(Collections.singletonList(ad));
            }
        };
        // Groups fail, ok and later. The waterfall asks for fail, moves on after its error, stops
        // at the success of ok, and never asks for later.
        storeConfig("slot", "{code:1,timeout:3000,groups:[" + String.format(GROUP, "fail") + ","
                + String.format(GROUP, "ok") + "," + String.format(GROUP, "later") + "]}");
        SlotResult result = new SlotResult();
        AdSequenceLoader loader = new AdSequenceLoader();
        loader.addCallback(result);
        loader.load(activity(), "slot", 1, new AdRequestParams());
        assertEquals(Arrays.asList("fail", "ok"), calls);
        assertEquals(Collections.singletonList(Collections.singletonList(ad)), result.batches);
        assertNull(result.error);

        storeConfig("bad", "{code:1,groups:[" + String.format(GROUP, "fail") + "]}");
        SlotResult failed = new SlotResult();
        AdSequenceLoader allFail = new AdSequenceLoader();
        allFail.addCallback(failed);
        allFail.load(activity(), "bad", 1, new AdRequestParams());
        // When every group fails, the callback gets one error Integer.MIN_VALUE and one onFinish,
        // and no batch.
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), failed.error);
        assertEquals(1, failed.finished);
        assertTrue(failed.batches.isEmpty());

        // a group whose only item is missing counts as failed, and the next group serves
        storeConfig("skip", "{code:1,groups:[{items:[null]}," + String.format(GROUP, "ok") + "]}");
        SlotResult skipped = new SlotResult();
        AdSequenceLoader skipping = new AdSequenceLoader();
        skipping.addCallback(skipped);
        skipping.load(activity(), "skip", 1, new AdRequestParams());
        assertEquals(Collections.singletonList(Collections.singletonList(ad)), skipped.batches);
        // a second load while the first one's ad is still pending is dropped
        calls.clear();
        // This stub records the request but never answers, so the first load stays in flight on
        // the fail group.
        AdDispatcher.sdk = (activity, record, callback) -> calls.add(record.getAdId());
        AdSequenceLoader pending = new AdSequenceLoader();
        pending.load(activity(), "slot", 1, new AdRequestParams());
        pending.load(activity(), "slot", 1, new AdRequestParams());
        assertEquals(Collections.singletonList("fail"), calls);
    }
}
