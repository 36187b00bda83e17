/*
 * Drives FeedAdLoader and DrawFeedAdLoader against TTAdNative. Each test first preloads TTAdNative
 * with a batch of TTFeedAd or with an error, then checks what the listener stored in AdManager
 * under key 8 hears and what lands in the cache. A success reports ad_count, a failure reports its
 * code, and an empty batch reports only the request. A second load on the same loader still runs
 * after an empty result.
 */
package com.bytedance.sdk.dp.proguard.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ui.AdManager;
import app.ui.DialogConfig;

@RunWith(RobolectricTestRunner.class)
public class FeedAdLoaderTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Gravity 8 matches the listener slot and the release key used in this class.
     */
    private final DialogConfig model = DialogConfig.create("scene").setTitle("feed").setGravity(8);

    /**
     * Runs after every test and drops the ads cached under 8 in the AdManager singleton, so they
     * do not carry into the next test.
     */
    @After
    public void release() {
        AdManager.getInstance().release(8);
    }

    private void listen() {
        // The listener goes straight into the public listeners map, in the same slot as the
        // model's gravity.
        AdManager.getInstance().listeners.put(8, new IDPAdListener() {
            @Override
            public void onDPAdRequest(Map<String, Object> map) {
                heard.add("request");
            }

            @Override
            public void onDPAdRequestSuccess(Map<String, Object> map) {
                heard.add("success " + map.get("ad_count"));
            }

            @Override
            public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                heard.add("fail " + code);
            }
        });
    }

    @Test
    public void offeredBatchLandsInTheCacheAndTheListenerHearsTheCount() {
        listen();
        TTAdNative.offer(Arrays.asList(new TTFeedAd(), new TTFeedAd()));
        new FeedAdLoader(model).load();
        assertEquals(Arrays.asList("request", "success 2"), heard);
        // With two ads cached, hasAd with 1 holds; the empty cases below show that hasAd with 0 is
        // false when nothing was cached.
        assertTrue(AdManager.getInstance().hasAd(model, 1));
    }

    @Test
    public void drawLoaderErrorReachesTheListener() {
        listen();
        TTAdNative.offerError(5, "down");
        // The draw loader takes the error path: the code 5 offered beforehand reaches
        // onDPAdRequestFail unchanged.
        new DrawFeedAdLoader(model).load();
        assertEquals(Arrays.asList("request", "fail 5"), heard);
        assertFalse(AdManager.getInstance().hasAd(model, 0));
    }

    @Test
    public void emptyFeedBatchCachesNothingAndIsNotASuccessButTheNextLoadStillRuns() {
        listen();
        // An empty batch is neither a success nor a failure here, so only the request is heard and
        // nothing is cached.
        TTAdNative.offer(Collections.emptyList());
        FeedAdLoader loader = new FeedAdLoader(model);
        loader.load();
        assertEquals(Arrays.asList("request"), heard);
        assertFalse(AdManager.getInstance().hasAd(model, 0));

        // The same loader is used again: the earlier empty result does not stop it, and this time
        // the single ad is reported as a count of 1.
        TTAdNative.offer(Arrays.asList(new TTFeedAd()));
        loader.load();
        assertEquals(Arrays.asList("request", "request", "success 1"), heard);
    }
}
