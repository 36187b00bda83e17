/*
 * Runs the main activity, finds the hourly forecast card on the home page, feeds it one city's
 * weather through the weather view model, and checks the texts and the banner slot it shows.
 * weatherJson builds a response anchored at the current hour, so the realtime entry and the hourly
 * items fall around now. The city data is set on the view model first and the city's response
 * after it, and the main looper is idled after each stage so that posted work and observers run.
 */
package app.weather.core.module.ui.hourly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.androidweather.projects.coldwarm.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

import apc.mediation.api.ads.view.BannerAdView;
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.WeatherViewData;
import app.epidemic.linkage.WeatherResponse;
import app.main.MainActivity;
import app.weather.core.module.page.main.viewmodel.task.WeatherViewModel;

@RunWith(RobolectricTestRunner.class)
public class HourlyForecastCardTest {
    private static String weatherJson() {
        OffsetDateTime hour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS);
        StringBuilder hours = new StringBuilder();
        // The 24 hourly entries start at the current hour and step one hour apart, with
        // temperatures 15 + i mod 6, cycling 15 to 20; the daily entry uses today's date.
        for (int i = 0; i < 24; i++) {
            hours.append(i == 0 ? "" : ",").append("{\"date\":\"").append(hour.plusHours(i)).append("\",\"temperature\":").append(15 + i % 6).append("}");
        }
        return "{\"realtime\":{\"temperature\":21.4,\"apparent_temperature\":19.2,\"skycon\":\"CLEAR_DAY\",\"aqi\":{\"value\":40},"
                + "\"date\":\"" + hour + "\",\"astro\":{\"sunrise\":\"05:30\",\"sunset\":\"19:10\"}},"
                + "\"daily\":{\"item\":[{\"date\":\"" + hour.toLocalDate() + "\",\"skycon_20h_32h\":\"CLEAR_NIGHT\"}]},"
                + "\"hourly\":{\"item\":[" + hours + "]}}";
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageCardShowsTodaysWeather() {
        PrefsStore.putBoolean("config_master_enabled", false);      // the card's banner slot is used
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs the work posted during start-up, so the home cards exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        // The hourly card is the second child of the home card list.
        View card = ((ViewGroup) activity.findViewById(R.id.home_cards)).getChildAt(1);
        assertTrue(card instanceof HourlyForecastCard);

        WeatherViewData city = new WeatherViewData("Dongcheng");
        new ViewModelProvider(activity).get(WeatherViewModel.class).viewLiveData.setValue(city);
        // Gson parses weatherJson into the app's response type, which is set on the city's own
        // live data.
        city.liveData.setValue(new Gson().fromJson(weatherJson(), WeatherResponse.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Now", text(card, R.id.title_text));
        // The CLEAR_DAY sky code is shown as "Clear".
        assertEquals("Clear", text(card, R.id.desc_text));
        // The realtime 21.4 and apparent 19.2 are shown without decimals, as 21° and 19°.
        assertEquals("21°", text(card, R.id.temperature_text));
        assertEquals("Feels like 19°", text(card, R.id.detail_text));
        // The realtime line shows the name given to WeatherViewData and is visible.
        assertEquals("Dongcheng", text(card, R.id.realtime_text));
        assertEquals(View.VISIBLE, card.findViewById(R.id.realtime_text).getVisibility());

        ViewGroup adSlot = card.findViewById(R.id.ad_content_layout);
        // A banner view is placed in the slot even though the slot ends up hidden.
        assertTrue(adSlot.getChildAt(0) instanceof BannerAdView);
        controller.pause().resume();                                // attaching again keeps one banner
        assertEquals(1, adSlot.getChildCount());
        assertEquals(View.GONE, adSlot.getVisibility());            // the ad SDK stand-in has no ad
    }
}
