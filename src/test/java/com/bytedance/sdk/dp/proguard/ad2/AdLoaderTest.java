/*
 * Checks AdManager.registerAndLoad over the TTVfNative express path. An offered batch is cached
 * and reported with ad_count and the first ad's request_id. An error is reported with its code,
 * its message and the model's title as ad_id, and release(7) empties the cache. It also shows that
 * cached ads match by code id and size rather than by scene, and that getAd hands out each ad
 * once.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bytedance.sdk.dp.IDPAdListener;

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
public class AdLoaderTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * One listener shared by the tests: on success it records the count and request id, on failure
     * the code, message and ad_id.
     */
    private final IDPAdListener listener = new IDPAdListener() {
        @Override
        public void onDPAdRequestSuccess(Map<String, Object> map) {
            heard.add("success " + map.get("ad_count") + " " + map.get("request_id"));
        }

        @Override
        public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
            heard.add("fail " + code + " " + msg + " " + map.get("ad_id"));
        }
    };

    @After
    public void release() {
        AdManager.getInstance().release(7);
    }

    private static DialogConfig model(String codeId) {
        // The title carries the code id, and gravity 7 is the key the @After release clears.
        return DialogConfig.create("scene").setTitle(codeId).setGravity(7);
    }

    @Test
    public void offeredBatchLandsInTheCacheAndTheListenerHearsTheCount() {
        TTNtExpressObject first = new TTNtExpressObject();
        // The request id sits in the first ad's media extra map, and the success report below
        // shows that it is read from there.
        first.getMediaExtraInfo().put("request_id", "r1");
        TTVfNative.offer(Arrays.asList(first, new TTNtExpressObject()));
        DialogConfig model = model("draw");
        // The load finishes within this call, so the listener has already heard by the next line.
        AdManager.getInstance().registerAndLoad(1, model, listener);
        assertEquals(Arrays.asList("success 2 r1"), heard);
        assertTrue(AdManager.getInstance().hasAd(model, 1));
        assertTrue(AdManager.getInstance().hasAd(model("draw").setMessage("other scene"), 1));   // same code id and size
        // Each getAd takes one ad out: this call returns the first (r1), the next call returns the
        // second, and the third finds the cache empty.
        assertEquals("r1", AdManager.getInstance().getAd(model).getRequestId());
        assertNotNull(AdManager.getInstance().getAd(model));
        assertNull(AdManager.getInstance().getAd(model));
    }

    @Test
    public void errorReachesTheListenerAndNoAdCachesNothing() {
        // The offered code and message should reach the listener unchanged, and ad_id should come
        // from the model's title.
        TTVfNative.offerError(40001, "bad slot");
        DialogConfig model = model("native");
        AdManager.getInstance().registerAndLoad(2, model, listener);
        assertEquals(Arrays.asList("fail 40001 bad slot native"), heard);
        assertFalse(AdManager.getInstance().hasAd(model, 0));
    }

    @Test
    public void releaseDropsTheCachedAdsOfThatKey() {
        TTVfNative.offer(Arrays.asList(new TTNtExpressObject()));
        DialogConfig model = model("draw");
        AdManager.getInstance().registerAndLoad(1, model, listener);
        // Releasing key 7 inside the test, ahead of @After, shows that the cached ad is dropped at
        // once.
        AdManager.getInstance().release(7);
        assertFalse(AdManager.getInstance().hasAd(model, 0));
    }
}
