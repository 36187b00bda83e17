/*
 * Drives the almanac page end to end in Robolectric: an AdFragment is hosted in a bare
 * FragmentActivity, and a day is picked through the title bar's date dialog. The test then taps
 * the solar-term view of the first pager item. The activity that tap starts is built from the
 * captured intent, and its single content child must show the term, the year and the date on three
 * lines. A second test builds the page with no extras and expects it to be finishing at once.
 */
package app.calendar.core.ui.main.tabs.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;

/** The almanac's solar term opens its page (route DETAIL): the term, the year and its date in that year. */
@RunWith(RobolectricTestRunner.class)
public class SolarTermActivityTest {
    @Test
    public void tappedTermOfAPickedDayShowsTheTermTheYearAndItsDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views, including the title bar,
        // exist before the next line looks them up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AdFragment()).commitNow();
        ((TitleBar) activity.findViewById(R.id.titleBar)).getTitleBarTitle().performClick();   // the date picker
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(2024, Calendar.DECEMBER, 21);
        picker.findViewById(R.id.picker_ok).performClick();
        // Idling runs whatever the OK click posted to the main looper before the pager is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        // Robolectric runs no real layout pass, so the pager is measured and laid out by hand at
        // 300 by 120 px; without this, getChildAt(0) would have no child to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 120);
        pager.getChildAt(0).findViewById(R.id.tv_solar_terms).performClick();

        // The tap only records the start request, so the page is built from that same intent and
        // gets the same extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SolarTermActivity page = Robolectric.buildActivity(SolarTermActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("冬至\n2024\n2024-12-21", text.getText().toString());
    }

    @Test
    public void withoutItsBundleThePageCloses() {
        assertTrue(Robolectric.buildActivity(SolarTermActivity.class).setup().get().isFinishing());
    }
}
