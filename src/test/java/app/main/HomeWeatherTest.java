/*
 * Starts MainActivity against a local MockWebServer and checks which weather request the home page
 * sends and what the second home card shows from the answer. The city comes from
 * AccountManager.saveCity before start, or from a fix queued with AMapLocationClient.offerFix once
 * location is granted. startServer and stopServer bracket each test, pointing
 * AccountManager.SERVER_SETTING at the server. settle and locatedRequest pump the main looper
 * while other threads deliver.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.androidweather.projects.coldwarm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import app.download.db.EventMessage;
import app.location.CityWeather;
import app.location.LocationInfo;
import app.ui.EventBus;
import app.weather.main.module.task.model.viewmodel.state.HomeViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The home page shows the weather of the account's selected city, fetched from the app server. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // The server starts before each test, so its URL, with the chosen port, is set before
        // MainActivity first reads the setting.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AccountManager.SERVER_SETTING, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(AccountManager.SERVER_SETTING);
        server.close();
    }

    private static MockResponse weather(double temperature) {
        // Truncating to the hour keeps the realtime and hourly dates equal to the current hour.
        // The first ten characters of this ISO text are its date, which the daily item uses.
        String hour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS).toString();
        return new MockResponse().setBody("{\"code\":0,\"data\":{\"realtime\":{\"temperature\":" + temperature
                + ",\"apparent_temperature\":19.2,\"skycon\":\"CLEAR_DAY\",\"aqi\":{\"value\":40},\"date\":\"" + hour
                + "\",\"astro\":{\"sunrise\":\"05:30\",\"sunset\":\"19:10\"}},\"daily\":{\"item\":[{\"date\":\""
                + hour.substring(0, 10) + "\",\"skycon_20h_32h\":\"CLEAR_NIGHT\"}]},\"hourly\":{\"item\":[{\"date\":\"" + hour + "\",\"temperature\":15}]}}}");
    }

    /** A city as the settings page saves a picked one. */
    private static void saveCity(double latitude, String district) {
        // The district goes in the seventh text slot of LocationInfo, and the card later shows it.
        CityWeather city = new CityWeather(new LocationInfo(latitude, 116.4, "", "", "", "", district, "", "", "", "", "", ""));
        city.fixed = true;
        AccountManager.Companion.getInstance().saveCity(city);
    }

    /** Hands the location stand-in the fix that the next location request reports. */
    private static void offerFix(double latitude, double longitude, String district, String adCode) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setDistrict(district);
        fix.setAdCode(adCode);
        AMapLocationClient.offerFix(fix);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets OkHttp's thread answer and the main thread take the answer. */
    private static void settle() throws InterruptedException {
        // Always runs the full 20 rounds, about 400 ms, with no early exit. That gives both the
        // network thread and the main looper time to finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The weather request of a fix, which comes through the pool and the main thread. */
    private RecordedRequest locatedRequest() throws InterruptedException {
        RecordedRequest request = null;
        // Up to 100 rounds, about two seconds. Each round idles the main looper so the located fix
        // can lead to a request, then waits 20 ms for one. If none arrives it returns null, and
        // the caller's getPath then fails.
        for (int i = 0; i < 100 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    private static String text(MainActivity activity, int id) {
        // The checked fields sit in child 1 of home_cards.
        View card = ((ViewGroup) activity.findViewById(R.id.home_cards)).getChildAt(1);
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheWeatherOfTheFirstSavedCity() throws Exception {
        saveCity(39.9, "Dongcheng");
        saveCity(31.2, "Huangpu");
        server.enqueue(weather(21.4));
        MainActivity activity = start();
        RecordedRequest request = server.takeRequest(2, TimeUnit.SECONDS);
        // Of two saved cities only the first, 39.9, is requested, with its latitude and longitude
        // in the query.
        assertTrue(request.getPath(), request.getPath().startsWith("/weather?lat=39.9&lon=116.4"));
        settle();
        // A temperature of 21.4 is shown as "21°", and CLEAR_DAY as "Clear".
        assertEquals("21°", text(activity, R.id.temperature_text));
        assertEquals("Clear", text(activity, R.id.desc_text));
        assertEquals("Dongcheng", text(activity, R.id.realtime_text));
    }

    @Test
    public void locatedCityIsStoredAndItsWeatherShown() throws Exception {
        offerFix(22.5, 114.1, "Futian", "440304");
        server.enqueue(weather(27.0));
        MainActivity activity = start();
        // location granted on the system settings page, which answers with result 2731
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // Robolectric does not return from the settings page by itself, so the result callback is
        // invoked by hand after granting.
        activity.onActivityResult(2731, android.app.Activity.RESULT_OK, null);
        RecordedRequest request = locatedRequest();
        // The fix's area code 440304 travels in the query as adcode.
        assertTrue(request.getPath(), request.getPath().contains("adcode=440304"));
        settle();
        // The located city is stored at the head of the city list.
        assertEquals("440304", AccountManager.Companion.getInstance().getCityList().get(0).getAdcode());
        assertEquals("27°", text(activity, R.id.temperature_text));
        assertEquals("Futian", text(activity, R.id.realtime_text));
    }

    @Test
    public void startWithLocationAlreadyGrantedLocatesTheUser() throws Exception {
        offerFix(30.3, 120.2, "Xihu", "330106");
        server.enqueue(weather(24.0));
        // Granting before start takes the path where no settings-page round trip is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        start();
        RecordedRequest request = locatedRequest();
        assertTrue(request.getPath(), request.getPath().contains("adcode=330106"));
    }

    @Test
    public void failedOrUnreachableServerShowsNoWeather() throws Exception {
        saveCity(30.6, "Wuhou");
        server.enqueue(new MockResponse().setBody("{\"code\":-1,\"msg\":\"busy\"}"));
        MainActivity activity = start();
        // Consumes the failed request so the next takeRequest starts fresh. The card is then
        // checked after settle.
        server.takeRequest(2, TimeUnit.SECONDS);
        settle();
        assertEquals("", text(activity, R.id.desc_text));
        // With the server shut down, the next request cannot connect, and the description stays
        // empty again.
        server.shutdown();
        activity.getActivityViewModel().onPageResume();   // the next request finds no server
        settle();
        assertEquals("", text(activity, R.id.desc_text));
    }

    @Test
    public void busEventSelectsTheLoadedCityById() throws Exception {
        saveCity(23.1, "Tianhe");
        saveCity(34.3, "Yanta");
        server.enqueue(weather(18.0));
        // Two answers are queued, one for the first city's request at start and one for the
        // request that follows selecting the second item.
        server.enqueue(weather(12.0));
        MainActivity activity = start();
        HomeViewModel model = activity.getActivityViewModel();
        // Item 1 belongs to the second saved city, Yanta at 34.3, as the last assertion confirms.
        HomeViewModel.Item second = model.items.getValue().get(1);
        EventBus.getDefault().post(new EventMessage<>("", second.id));
        settle();
        assertEquals(second, model.selected.getValue());
        assertTrue(activity.findViewById(MainActivity.tabThirdId).isSelected());
        // The first takeRequest is the start request. The second is the one the selection
        // triggered, for latitude 34.3.
        server.takeRequest(2, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(2, TimeUnit.SECONDS).getPath().startsWith("/weather?lat=34.3"));
    }
}
