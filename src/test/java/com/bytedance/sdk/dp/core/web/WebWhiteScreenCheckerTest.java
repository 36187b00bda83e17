/*
 * Feeds WebWhiteScreenChecker an 8x8 page bitmap filled with one colour and checks which events
 * AppLog records. An all-white page yields one feed_doc_white_screen event, and a pale yellow page
 * yields none. The checker is a singleton, and each check is waited on before its events are
 * compared.
 */
package com.bytedance.sdk.dp.core.web;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.ui.LocationInfo;
import app.ui.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class WebWhiteScreenCheckerTest {
    /**
     * Runs one check, then blocks until a marker task queued on TaskExecutor has run, or until 5
     * seconds pass, so the check's work is done before the events are read.
     */
    private static void check(int color) throws Exception {
        Bitmap page = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        page.eraseColor(color);
        WebWhiteScreenChecker.getInstance().check(WebWhiteScreenChecker.forFeedDoc("https://example.invalid/doc")
                .setBitmap(page).setGroup(new LocationInfo()).setCostTime(120));
        Object done = new Object();                          // the check runs on the task thread
        // The lock is taken before the marker is queued, so its notify cannot fire before wait has
        // released the lock and started listening.
        synchronized (done) {
            TaskExecutor.getInstance().execute(() -> {
                synchronized (done) {
                    done.notify();
                }
            });
            done.wait(5000);
        }
    }

    @Test
    public void allWhitePageSendsOneWhiteScreenEvent() throws Exception {
        // sentEvents is a static list, so it is cleared to compare only this check's events.
        AppLog.sentEvents.clear();
        check(Color.WHITE);
        assertEquals(Arrays.asList("feed_doc_white_screen"), AppLog.sentEvents);
        AppLog.sentEvents.clear();
        check(Color.rgb(250, 250, 200));
        assertEquals(Collections.emptyList(), AppLog.sentEvents);
    }
}
