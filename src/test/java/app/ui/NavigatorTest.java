/*
 * Calls each Navigator start method from a real TextActivity and reads the started intents from
 * the host's shadow queue, one per call in call order. It also builds the alert page from its
 * intent to check that it receives the city and that it closes when no city is given.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apc.obxapc.yth.xexdc.kvul.vkl.gradient.AlertDetailActivity;
import app.base.client.feature.content.text.TextActivity;
import app.base.client.feature.ui.actions.hub.ActionHub;
import app.epidemic.linkage.WeatherResponse;
import app.location.CityWeather;
import app.location.LocationInfo;
import app.settings.AboutActivity;
import app.settings.SettingsActivity;
import app.weather.citylist.CityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    private static String opened(TextActivity host) {
        // Each call removes the next started intent from the shadow queue, so checks must follow
        // the order of the starts.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensThePagesItNames() {
        TextActivity host = Robolectric.buildActivity(TextActivity.class).setup().get();
        Navigator.startTextActivity(host, "terms");
        Intent text = shadowOf(host).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("terms", text.getStringExtra(""));
        Navigator.startPlainActivity(host);
        assertEquals(AboutActivity.class.getName(), opened(host));
        Navigator.startOtherActivity(host);
        assertEquals(SettingsActivity.class.getName(), opened(host));
        Navigator.startTrackedActivity(host);
        assertEquals(CityListActivity.class.getName(), opened(host));
        // The LocationInfo takes latitude 30, longitude 120, and the city name in the sixth
        // argument, with every other text left empty.
        CityWeather city = new CityWeather(new LocationInfo(30, 120, "", "", "", "Hangzhou", "", "", "", "", "", "", ""));
        Navigator.startActivityWithBeans(host, new WeatherResponse(), city);
        assertEquals(ActionHub.class.getName(), opened(host));
        Navigator.openAppDetailsForResult(host, null);
        // Even with a null second argument, the for-result intent's data carries the host's
        // package name as its scheme-specific part.
        assertEquals(host.getPackageName(), shadowOf(host).getNextStartedActivityForResult().intent.getData().getSchemeSpecificPart());

        // the item and the city go under the same hidden key: the alert page gets the city
        Navigator.startActivityWithItem(host, new WeatherResponse.BeanAlert.BeanItem(), city);
        Intent alert = shadowOf(host).getNextStartedActivity();
        assertEquals(AlertDetailActivity.class.getName(), alert.getComponent().getClassName());
        // The page is built with the captured intent, so it reads the extras during setup as a
        // real launch would.
        AlertDetailActivity page = Robolectric.buildActivity(AlertDetailActivity.class, alert).setup().get();
        assertTrue(!page.isFinishing() && page.getParams().location.city.equals("Hangzhou"));
        // without a city the alert page closes
        assertTrue(Robolectric.buildActivity(AlertDetailActivity.class).setup().get().isFinishing());
    }
}
