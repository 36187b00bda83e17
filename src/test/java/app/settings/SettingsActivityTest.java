/*
 * Drives SettingsActivity's list rows and its onActivityResult handling. tapRow lays out the list
 * so the rows exist as children, clicks one row and returns the intent that was started. The first
 * test expects five rows: notice settings, two text pages told apart by their title extra, the
 * recommend page, and a mail row that starts nothing. The second test expects request code 113
 * with RESULT_OK to append a fixed city to the saved account and open MainActivity. A cancelled
 * result or another request code starts nothing.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding.ResourceIds;
import app.base.client.feature.content.text.TextActivity;
import app.location.CityWeather;
import app.main.AccountManager;
import app.main.MainActivity;
import app.weather.client.module.notice.setting.page.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Under Robolectric a RecyclerView has no child views until it is measured and laid out, so
     * getChildAt would return null without these two calls. The 480 by 800 pixel area has to hold
     * all five rows.
     */
    private static Intent tapRow(SettingsActivity activity, int row) {
        RecyclerView list = activity.findViewById(ResourceIds.id.apciieaefd);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(row).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap is checked on its own,
        // and a tap that starts nothing yields null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheyName() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ResourceIds.id.apciieaefd);
        // One row per destination checked below, indices 0 to 4.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(NoticeActivity.class.getName(), tapRow(activity, 0).getComponent().getClassName());
        Intent agreement = tapRow(activity, 1);
        assertEquals(TextActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("User agreement", agreement.getStringExtra(""));
        assertEquals("Privacy policy", tapRow(activity, 2).getStringExtra(""));
        assertEquals(RecommendActivity.class.getName(), tapRow(activity, 3).getComponent().getClassName());
        // the feedback mail's action and address are hidden strings: no app answers it, nothing opens
        assertNull(tapRow(activity, 4));
    }

    @Test
    public void pickedLocationIsSavedAsFixedCityAndOpensMain() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.onActivityResult(113, Activity.RESULT_OK, new Intent());
        List<CityWeather> cities = AccountManager.Companion.getInstance().loadAccount().cities;
        // The picked location is expected to be the last city in the saved list.
        CityWeather city = cities.get(cities.size() - 1);
        assertTrue(city.fixed);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Neither a cancelled result nor a different request code may start another activity.
        activity.onActivityResult(113, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(114, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
