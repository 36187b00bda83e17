/*
 * Runs StaticUpdater.RecordTask directly on the test thread in two roles. An append-batch task
 * writes a list of BinaryRecord lambdas, skipping a null entry, into a single file under the
 * STATIC_CONFIG folder of the app's files directory. A static-update task consumes that file only
 * after configure has switched updates on.
 */
package com.brivono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StaticUpdaterTest {
    @Test
    public void aBatchIsCachedAsOneRecordThatTheStaticUpdateTakesOnlyWhenUpdatesAreOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BinaryRecord one = () -> "one".getBytes(StandardCharsets.UTF_8);
        BinaryRecord two = () -> "two".getBytes(StandardCharsets.UTF_8);
        new StaticUpdater.RecordTask(context, StaticUpdater.RecordTask.ACTION_APPEND_BATCH,
                Arrays.asList(one, null, two)).run();

        File[] cached = new File(context.getFilesDir(), Constants.STATIC_CONFIG).listFiles();
        assertEquals(1, cached.length);
        // The two records are joined with no separator, so the file holds exactly onetwo.
        assertEquals("onetwo", new String(Files.readAllBytes(cached[0].toPath()), StandardCharsets.UTF_8));

        Runnable update = new StaticUpdater.RecordTask(context, StaticUpdater.RecordTask.ACTION_STATIC_UPDATE);
        StaticUpdater.configure(false, -5);
        // A negative size given to configure reads back as 0 KB, and with updates off the
        // following run leaves the cached file in place.
        assertEquals(0, StaticUpdater.getMaxCacheKb());
        update.run();
        assertTrue(cached[0].exists());
        StaticUpdater.configure(true, 100);
        update.run();
        assertFalse(cached[0].exists());
    }
}
