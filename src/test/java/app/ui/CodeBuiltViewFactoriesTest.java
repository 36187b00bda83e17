/*
 * Builds views with the code-based factories and checks their ids, sizes, gravity, visibility and
 * tags. The tests run under the xxhdpi qualifier, where one dp is three pixels, so 144 and 135
 * pixels are 48 dp and 45 dp. The second test draws LoadingSpinner once, starts it, steps its
 * animator by hand and expects its angle to stay a multiple of thirty degrees, then stops it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivirix.party.tts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class CodeBuiltViewFactoriesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void factoriesBuildTheirViewsWithTheirIds() {
        View bottomBar = new BottomBarViewFactory().createView(context);
        View holder = bottomBar.findViewById(R.id.hhsscc_ds45);
        View nav = bottomBar.findViewById(R.id.hhsscc_da3);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.getLayoutParams().height);
        assertEquals(144, nav.getLayoutParams().height);
        // The navigation view sits at the bottom of its FrameLayout parent, over a holder that
        // fills the full height.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) nav.getLayoutParams()).gravity);

        LinearLayout divided = (LinearLayout) new DividerViewFactory().createView(context);
        assertTrue(divided.findViewById(R.id.apciieadlw) instanceof FrameLayout);
        assertEquals(View.GONE, divided.findViewById(R.id.apciieadna).getVisibility());
        // The intended height is also kept as a view tag, and it reads back as MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, divided.getTag(R.id.apciieadnc));

        LinearLayout column = (LinearLayout) new LayoutFactory().createView(context);
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, column.getTag(R.id.tag_layout_height));

        View loading = new LoadingViewFactory().createView(context);
        assertTrue(loading.findViewById(R.id.loading_progress_bar) instanceof ProgressBar);
        // The label ends with the single ellipsis character, not three dots.
        assertEquals("Loading…", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());

        View lottie = new LottieViewFactory().createView(context).findViewById(R.id.hhsscc_dfgfhsd);
        assertTrue(lottie instanceof LottieAnimationView);
        assertEquals(135, lottie.getLayoutParams().width);
    }

    @Test
    public void spinnerTurnsInThirtyDegreeSteps() {
        LoadingSpinner spinner = new LoadingSpinner();
        // Bounds are set before draw so the spinner has a 100 by 100 area to draw into.
        spinner.setBounds(0, 0, 100, 100);
        spinner.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        spinner.start();
        assertTrue(spinner.isRunning());
        // Calling onAnimationUpdate directly with the spinner's own animator stands in for one
        // frame without running the clock.
        spinner.onAnimationUpdate(spinner.animator);
        // A remainder of zero means the rotation moves only in whole thirty degree steps.
        assertEquals(0, spinner.angle % 30);
        spinner.stop();
        assertFalse(spinner.isRunning());
    }
}
