/*
 * Drives AlertDetailActivity through Robolectric. With an alert item and a city in its intent
 * extras it stays open, exposes the city through getParams, and finishes when the title bar's back
 * button is clicked. With no extras it shows one toast and finishes during setup.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.epidemic.linkage.WeatherResponse;
import app.location.CityWeather;
import app.location.LocationInfo;
import com.androidweather.projects.coldwarm.R;

@RunWith(RobolectricTestRunner.class)
public class AlertDetailActivityTest {
    /** The title bar's one clickable view: its back button. */
    private static View backButton(View view) {
        // Depth-first search that returns the first view with a click listener, checking parents
        // before children, or null when none has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = backButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensWithTheCityPassedInAndItsBackButtonCloses() {
        WeatherResponse.BeanAlert.BeanItem item = new WeatherResponse.BeanAlert.BeanItem();
        item.setTitle("Blue rainstorm warning");
        item.setCode("0201");
        // Only the district is asserted later; the blank strings fill the remaining LocationInfo
        // fields.
        CityWeather city = new CityWeather(new LocationInfo(39.9, 116.4, "", "", "", "Beijing", "Dongcheng", "", "", "", "", "010", "110101"));
        Bundle extras = new Bundle();               // as Navigator.startActivityWithItem puts them
        extras.putSerializable("", item);
        extras.putParcelable("", city);
        // setup() runs create, start, resume and the first layout, so the activity's start-up
        // checks have already run by the asserts.
        AlertDetailActivity activity = Robolectric.buildActivity(AlertDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlertDetailActivity.class).putExtras(extras)).setup().get();

        assertFalse(activity.isFinishing());
        assertEquals("Dongcheng", activity.getParams().location.district);
        backButton(activity.findViewById(R.id.title_bar)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACityItToastsAndCloses() {
        // Built with no intent extras, so there is no city to show.
        AlertDetailActivity activity = Robolectric.buildActivity(AlertDetailActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
