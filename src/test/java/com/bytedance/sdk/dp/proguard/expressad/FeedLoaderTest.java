/*
 * Checks the TTObNative loaders. FeedLoader caches an offered batch and reports its count to the
 * listener under key 9, and it reports a failure when nothing was offered. RewardVideoLoader
 * caches its ad without calling the listener. Each test registers the listener itself, and @After
 * clears key 9.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.TTRewardVideoOb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.ui.AdManager;
import app.ui.DialogConfig;

@RunWith(RobolectricTestRunner.class)
public class FeedLoaderTest {
    private final List<String> heard = new ArrayList<>();
    private final DialogConfig model = DialogConfig.create("scene").setTitle("ob").setGravity(9);

    @After
    public void release() {
        // Clears key 9 so a later test finds no ads left from this one.
        AdManager.getInstance().release(9);
    }

    private void listen() {
        // The listener goes directly into AdManager's public map, in the slot that matches the
        // model's gravity.
        AdManager.getInstance().listeners.put(9, new IDPAdListener() {
            @Override
            public void onDPAdRequestSuccess(Map<String, Object> map) {
                heard.add("success " + map.get("ad_count"));
            }

            @Override
            public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                heard.add("fail " + code + " " + msg);
            }
        });
    }

    @Test
    public void offeredBatchLandsInTheCacheAndTheListenerHearsTheCount() {
        listen();
        TTObNative.offer(Arrays.asList(new TTFeedOb(), new TTFeedOb()));
        new FeedLoader(model).load();
        assertEquals(Arrays.asList("success 2"), heard);
        assertTrue(AdManager.getInstance().hasAd(model, 1));
    }

    @Test
    public void noAdReachesTheListenerAsAnErrorAndCachesNothing() {
        listen();
        // No batch is offered, so the load fails and the listener hears code 20001 with message no
        // ad.
        new FeedLoader(model).load();
        assertEquals(Arrays.asList("fail 20001 no ad"), heard);
        assertFalse(AdManager.getInstance().hasAd(model, 0));
    }

    @Test
    public void rewardAdIsCachedWithoutTellingTheListener() {
        listen();
        TTObNative.offer(Arrays.asList(new TTRewardVideoOb()));
        // One reward ad is cached, so hasAd with 0 is true while the listener list stays empty.
        new RewardVideoLoader(model).load();
        assertTrue(heard.isEmpty());
        assertTrue(AdManager.getInstance().hasAd(model, 0));
    }
}
