/*
 * Tests WeatherController.RequestHandler against a stub AccountManager that records each city's
 * adcode. A request locates the device through the AMap client's offered fixes, stores the
 * resulting city in DataStore and asks the account for its weather. A second request is dropped
 * while one is running, and the stored city is cleared when locating fails.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.DataStore;
import app.location.CityWeather;
import app.location.LocationInfo;
import app.main.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class WeatherControllerTest {
    private final List<String> asked = new ArrayList<>();
    private final AccountManager account = new AccountManager() {
        @Override
        public void updateWeather(CityWeather city) {
            // The account may be called on a thread other than the test's, so reads and writes of
            // the list share its lock.
            synchronized (asked) {
                asked.add(city.getAdcode());
            }
        }
    };
    private final WeatherController.RequestHandler handler = new WeatherController.RequestHandler(account);

    /**
     * Offers a gps fix for the given adcode; the latitude differs per adcode, so the two fixes are
     * distinct places.
     */
    private static void offerFix(String adCode) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(adCode.equals("110101") ? 39.9 : 31.2);
        fix.setLongitude(116.4);
        fix.setAdCode(adCode);
        AMapLocationClient.offerFix(fix);
    }

    private static CityWeather stored() {
        return DataStore.get("", CityWeather.class);   // the store's key is a hidden string
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks, so about
     * three seconds at most. It returns silently on timeout and leaves the asserts to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private int askedCount() {
        synchronized (asked) {
            return asked.size();
        }
    }

    @Test
    public void locatedCityIsStoredAndItsWeatherAskedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        offerFix("110101");
        // The fixes are taken in order: the first request gets 110101 and the next gets 310101.
        offerFix("310101");
        handler.request();
        handler.request();                    // under way: dropped
        await(() -> askedCount() == 1);
        Thread.sleep(50);                     // the request ends just after the account is asked
        assertEquals(List.of("110101"), asked);
        assertEquals("110101", stored().getAdcode());
        handler.request();                    // the first request has ended: a new one starts
        await(() -> askedCount() == 2);
        assertEquals(List.of("110101", "310101"), asked);
        assertEquals("310101", stored().getAdcode());
    }

    @Test
    public void failedLocationClearsTheCityAndEndsTheRequest() throws Exception {
        // Seeds a stored city so the test can see it cleared.
        DataStore.put("", new CityWeather(new LocationInfo(1, 2, "", "", "", "c", "", "", "", "", "", "", "1")));
        handler.request();                    // no location permission: the request fails
        await(() -> stored() == null);
        Thread.sleep(50);                     // the request ends just after the city is cleared
        assertNull(stored());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        offerFix("110101");
        handler.request();
        await(() -> askedCount() == 1);
        assertEquals(List.of("110101"), asked);
    }
}
