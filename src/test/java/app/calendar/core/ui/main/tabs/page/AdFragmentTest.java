/*
 * A Robolectric test of the calendar AdFragment placed in a FragmentActivity. The title bar shows
 * the chosen day as year-month-day, the pager holds three items around that day, and a right-side
 * icon returns to today. The test goes from today through the date picker to 4 February 2024,
 * swipes one day forward and back, then taps the icon. At each stop it checks the title, the
 * pager's item count and lunar text, and the icon's visibility.
 */
package app.calendar.core.ui.main.tabs.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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
import java.util.Locale;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {
    private FragmentActivity activity;

    /**
     * Formats a day as the title is expected to show it; Calendar.MONTH is zero-based, so 1 is
     * added, and 4 February 2024 gives 2024-02-04.
     */
    private static String title(Calendar day) {
        return String.format(Locale.US, "%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    /** The title shows the day; the pager holds the days around it and shows the day's lunar name. */
    private void assertShows(Calendar day, String lunarName) {
        // Idling first lets posted updates reach the views before they are read; child 0 of the
        // laid-out pager is taken as the page on screen.
        shadowOf(Looper.getMainLooper()).idle();
        TitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertEquals(title(day), titleBar.getTitleBarTitle().getText().toString());
        RecyclerView pager = layOut();
        assertEquals(3, pager.getAdapter().getItemCount());
        if (lunarName != null) {
            TextView shown = pager.getChildAt(0).findViewById(R.id.tv_lunar);
            assertEquals(lunarName, shown.getText().toString());
        }
    }

    /**
     * Measures and lays out the pager at 300 by 120 so its children exist before they are read.
     */
    private RecyclerView layOut() {
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 120);
        return pager;
    }

    /** A swipe by a page width (300 px): a drag halfway, a fling that settles on the next page. */
    private void swipe(int dx) {
        // For dx 300 the pager scrolls 150, starts a 1 px smooth scroll in the same direction,
        // scrolls 150 more and stops; for -300 every sign flips.
        RecyclerView pager = layOut();
        pager.scrollBy(dx / 2, 0);
        pager.smoothScrollBy(Integer.signum(dx), 0);
        pager.scrollBy(dx / 2, 0);
        pager.stopScroll();
    }

    @Test
    public void pagerFollowsSwipesThePickerAndToday() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AdFragment()).commitNow();
        assertShows(Calendar.getInstance(), null);                  // today (its lunar name changes by the day)
        TitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertEquals(View.GONE, titleBar.getTitleBarRightIcon().getVisibility());    // today: no "today" icon
        assertEquals(View.GONE, activity.findViewById(R.id.adPlaceholder).getVisibility());  // no ad

        titleBar.getTitleBarTitle().performClick();                  // the date picker
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(2024, Calendar.FEBRUARY, 4);
        picker.findViewById(R.id.picker_ok).performClick();
        // Calendar.set keeps the current time of day, and only the date reaches the title check.
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 4);
        assertShows(day, "腊月廿五");
        assertEquals("立春", ((TextView) layOut().getChildAt(0).findViewById(R.id.tv_solar_terms)).getText().toString());
        // The chosen day is not today, so the today icon must now be visible.
        assertEquals(View.VISIBLE, titleBar.getTitleBarRightIcon().getVisibility());

        swipe(300);                                                  // to the next day
        // The expected day moves with each swipe, so the title and lunar checks follow the pager.
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertShows(day, "腊月廿六");

        swipe(-300);                                                 // and back
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertShows(day, "腊月廿五");

        titleBar.getTitleBarRightIcon().performClick();              // back to today
        assertShows(Calendar.getInstance(), null);
        assertEquals(View.GONE, titleBar.getTitleBarRightIcon().getVisibility());
    }
}
