/*
 * Checks DiggEmojiHelper after DiggEmojiLoader.init: how many emoji drawables one burst gets for a
 * given like count, and that with no level or digit art loaded it returns null and empty results.
 */
package com.bytedance.sdk.dp.core.view.digg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiggEmojiHelperTest {
    @Test
    public void loaderGivesEmojiBurstsAndNoDigitArtMeansNoDigits() {
        DiggEmojiLoader.init();
        DiggEmojiHelper helper = new DiggEmojiHelper();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(10, helper.getEmojiDrawables(context, 20).size());   // every tenth like: a bigger burst
        // Three likes give the ordinary burst of five, half the size of the burst for the
        // twentieth like.
        assertEquals(5, helper.getEmojiDrawables(context, 3).size());
        assertNull(helper.getEmojiDrawable(context, 30));                 // no level art configured
        assertTrue(helper.getNumberDrawables(context, 12).isEmpty());
    }
}
