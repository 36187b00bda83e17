/*
 * Checks that VodManager builds a looping TTVideoEngine and that addPreloadTask puts the video id
 * on the engine's static preload task list.
 */
package com.bytedance.sdk.dp.core.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.ttvideoengine.TTVideoEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VodManagerTest {
    @Test
    public void engineIsCreatedLoopingAndPreloadTaskIsAdded() {
        TTVideoEngine engine = VodManager.createEngine();
        assertTrue(engine.isLooping());
        // The task list is static and shared by every test, so it is cleared first; that makes
        // index 0 this call's task.
        TTVideoEngine.preloadTasks.clear();
        VodManager.addPreloadTask("v1", "key", "auth", 1024);
        assertEquals("v1", TTVideoEngine.preloadTasks.get(0));
    }
}
