package com.brivirix.party.tts.widget;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TTSViewTest {
    /**
     * The animation's asset folder and file are hidden strings ("" at run time): Lottie can't load
     * it, and its default failure listener throws (at once when the failed load is cached, else when
     * the main looper delivers the result). show()/hide() are never reached.
     */
    @Test
    public void itsHiddenAnimationNameFailsToLoad() {
        assertThrows(IllegalStateException.class, () -> {
            new TTSView(RuntimeEnvironment.getApplication());
            for (int i = 0; i < 100; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
    }
}
