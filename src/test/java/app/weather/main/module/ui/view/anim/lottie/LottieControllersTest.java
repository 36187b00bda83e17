/*
 * Checks two Lottie-driven steps. LottieStopController releases its completion callback when its
 * animation ends. LottieFadeInController keeps a text view hidden until the end, shows it, and
 * then releases once after about half a second. Each test sets a tiny in-memory composition and
 * forces the drawable to its end, so no frames have to play.
 */
package app.weather.main.module.ui.view.anim.lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.CompletionCallback;

@RunWith(RobolectricTestRunner.class)
public class LottieControllersTest {
    /**
     * Each test gets a new activity, because JUnit builds a new instance for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();


    @Test
    public void stopStepFinishesWhenItsAnimationEnds() throws Throwable {
        LottieAnimationView view = new LottieAnimationView(activity);
        view.setFailureListener(error -> { });  // the step's asset name is a hidden string: its own load fails
        boolean[] released = new boolean[1];
        LottieStopController step = new LottieStopController(view);
        step.doOnRelease((CompletionCallback) () -> released[0] = true);
        // Starting the step alone releases nothing before its animation ends.
        step.call();
        assertFalse(released[0]);
        // This is a minimal composition parsed synchronously from JSON: 30 fps, frames 0 to 6,
        // 10×10 and no layers, so no assets are loaded.
        view.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":6,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        ((LottieDrawable) view.getDrawable()).endAnimation();   // the animation plays to its end
        assertTrue(released[0]);
    }

    @Test
    public void fadeInStepShowsTextAtTheEndThenFinishesHalfASecondLater() throws Throwable {
        LottieAnimationView view = new LottieAnimationView(activity);
        view.setFailureListener(error -> { });
        TextView text = new TextView(activity);
        int[] released = new int[1];
        LottieFadeInController step = new LottieFadeInController(view, text);
        step.doOnRelease((CompletionCallback) () -> released[0]++);
        step.call();
        // The text stays GONE while the animation has not ended.
        assertEquals(View.GONE, text.getVisibility());
        view.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":6,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        ((LottieDrawable) view.getDrawable()).endAnimation();
        assertEquals(View.VISIBLE, text.getVisibility());
        // At 400 ms nothing is released; after 200 ms more (600 ms in all) the release has
        // happened once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, released[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Calling finish again leaves the count at 1, so the callback runs at most once.
        step.finish();                       // finishing again changes nothing
        assertEquals(1, released[0]);
    }
}
