/*
 * Checks that a SwipeFinishCallback wrapping an activity finishes that activity when a swipe state
 * change is followed by onSwipeFinish.
 */
package com.bytedance.sdk.dp.core.view.swipe;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeFinishCallbackTest {
    @Test
    public void finishedSwipeFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeFinishCallback callback = new SwipeFinishCallback(activity);
        // The state change is reported first, and the finish follows it.
        callback.onSwipeStateChanged(1);
        callback.onSwipeFinish();
        assertTrue(activity.isFinishing());
    }
}
