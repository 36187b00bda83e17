/*
 * Runs CleanActivity's speed-up flow in Robolectric. The activity's first fragment,
 * SpeedAnimFragment, plays a scan animation and then a check animation. When they end, the common
 * frame swaps its content layout for a result layout whose first text view holds the message. The
 * first visit must show a percentage, mark memory as at its best in CleanTimePreferences, and
 * queue tracker records; a second visit skips the scan and shows the best-state text. A back press
 * during the flow is refused with a toast.
 */
package app.cleaner.module.feature.tools.speed.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.client.module.track.Tracker;
import app.ui.TrackRecord;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.CommonFrameBinding;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.ScanResultBinding;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    /** Waits until the animation's composition has loaded (off the main thread), then plays it to its end. */
    private static void playToEnd(LottieAnimationView view) throws InterruptedException {
        // Loading gets 10 seconds, and the assert then fails the test with a message instead of
        // looping forever.
        long end = SystemClock.uptimeMillis() + 10_000;
        while (view.getComposition() == null) {
            assertTrue("animation never loaded", SystemClock.uptimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((LottieDrawable) view.getDrawable()).endAnimation();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scan, then check animation, then the result page: returns its text. */
    private static String runToResult(CleanActivity activity, boolean scans) throws InterruptedException {
        ScanResultBinding page = ((SpeedAnimFragment) activity.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // A visit where memory is already at its best plays only the check animation, so the scan
        // is skipped there.
        if (scans) {
            playToEnd(page.scanAnimation);
        }
        playToEnd(page.checkAnimation);
        // The frame is bound with data binding, so its binding is fetched from the root view of
        // the content.
        CommonFrameBinding frame = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, frame.resultLayout.getVisibility());
        assertEquals(View.GONE, frame.contentLayout.getVisibility());
        return ((TextView) frame.resultLayout.getChildAt(0)).getText().toString();
    }

    @Test
    public void speedUpRunsItsAnimationsThenShowsTheResultAndASecondVisitIsBestState() throws Exception {
        CleanTimePreferences times = CleanManager.getInstance(RuntimeEnvironment.getApplication()).getCleanTimePreferences();
        // The preferences must start out not at best memory, or the first visit would skip the
        // scan.
        assertFalse(times.isBestMemory());

        ActivityController<CleanActivity> first = Robolectric.buildActivity(CleanActivity.class).setup();
        String text = runToResult(first.get(), true);
        // The result must read "Sped up" followed by one or more digits and a percent sign.
        assertTrue(text, text.matches("Sped up \\d+%"));
        assertTrue(times.isBestMemory());
        assertEquals(0, times.getSpeedRandomNum());   // the shown figure is used up
        // the speed-up's events (shown, animation end) reach the app's tracker
        List<String> events = new ArrayList<>();
        // The pending records are read on the tracker's own serial executor, and get() waits for
        // them.
        for (TrackRecord record : Tracker.getExecutor().serialExecutor().submit(() -> Tracker.getDatabase().getDao().getPending()).get()) {
            events.add(record.eventId + " " + record.extendJson);
        }
        assertTrue(events.toString(), events.contains("622009 {}") && events.contains("622003 {\"3\":\"true\"}"));

        CleanActivity second = Robolectric.buildActivity(CleanActivity.class).setup().get();
        // isBestMemory is now set, so this visit skips scanning and shows the fixed best-state
        // text.
        assertEquals("Your phone is already in its best state", runToResult(second, false));
    }

    @Test
    public void backDuringTheSpeedUpIsRefusedAfterARecreation() {
        // recreate destroys and rebuilds the activity, so the refusal is checked on the rebuilt
        // instance.
        ActivityController<CleanActivity> page = Robolectric.buildActivity(CleanActivity.class).setup().recreate();
        page.get().onBackPressed();
        assertFalse(page.get().isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.androidweather.projects.coldwarm.R.string.clean_anim_back_tip),
                ShadowToast.getTextOfLatestToast());
    }
}
