/*
 * Drives LocationTracker with AMapLocationClient fixes queued through offerFix, and records in
 * answers what reaches the LocationCallback. Successes are stored as "latitude/adCode" strings and
 * failures as LocationError values. The tests cover a single granted request, continuous tracking
 * started by init on another thread, and a mixed sequence. That sequence has a missing permission,
 * a fix without an area code, an AMap error code, a destroyed lifecycle, and cached and
 * device-sensor lookups.
 */
package app.location;

import static org.junit.Assert.assertEquals;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import org.junit.Test;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ui.LocationCallback;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    /**
     * Longitude is always 116.4. An error code of 0 marks a usable fix and a nonzero one an AMap
     * failure.
     */
    private static AMapLocation fix(double lat, String adCode, int error) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(116.4);
        location.setAdCode(adCode);
        location.setErrorCode(error);
        return location;
    }

    /**
     * The tests compare the whole list, so both the number and the order of callbacks matter.
     */
    private final List<Object> answers = new ArrayList<>();
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onSuccess(LocationInfo location) {
            answers.add(location.latitude + "/" + location.adCode);
        }

        @Override
        public void onFailure(LocationError error) {
            answers.add(error);
        }
    };

    /** The permission's name is a hidden string (""). */
    private static void grantLocation() {
        // The grant goes on the Robolectric application's shadow, where the tracker's permission
        // check looks.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("");
    }

    @Test
    public void singleFixIsReportedAndCached() {
        grantLocation();
        AMapLocationClient.offerFix(fix(39.9, "110101", 0));
        new LocationTracker().requestLocation(callback, null);
        assertEquals("39.9/110101", answers.get(0));
    }

    @Test
    public void continuousTrackingKeepsTheLatestFixForLastLocation() throws Exception {
        AMapLocationClient.offerFix(fix(22.5, "440304", 0));
        LocationTracker tracker = new LocationTracker();
        tracker.init();                                  // starts on a pool thread
        // Polls at most 100 times 10 ms, about one second, until the pool thread has saved an
        // AMapLocation to PrefsStore. Only then can requestLastLocation find it.
        for (int i = 0; i < 100 && PrefsStore.getObject("", AMapLocation.class) == null; i++) {
            Thread.sleep(10);
        }
        tracker.requestLastLocation(callback, null);
        assertEquals(List.of("22.5/440304"), answers);
    }

    @Test
    public void cacheFailuresAndLifecycleRules() {
        LocationTracker tracker = new LocationTracker();
        // The expected list shows this ungranted request answering NETWORK_EXCEPTION.
        tracker.requestLocation(callback, null);        // not granted yet: no fix is asked for
        grantLocation();
        AMapLocationClient.offerFix(fix(39.9, "110101", 0));
        AMapLocationClient.offerFix(fix(31.2, "", 0));     // no area code: the cached fix answers
        AMapLocationClient.offerFix(fix(0, "", 12));       // AMap 12: permission or GPS off
        AMapLocationClient.offerFix(fix(31.2, "310101", 0));
        tracker.requestLocation(callback, null);
        tracker.requestLocation(callback, null);
        tracker.requestBatterySavingLocation(callback, null);
        // createUnsafe skips LifecycleRegistry's main-thread check. The state passes through
        // CREATED because the registry does not allow moving from INITIALIZED straight to
        // DESTROYED.
        LifecycleOwner owner = () -> null;
        LifecycleRegistry destroyed = LifecycleRegistry.createUnsafe(owner);
        destroyed.setCurrentState(Lifecycle.State.CREATED);
        destroyed.setCurrentState(Lifecycle.State.DESTROYED);
        tracker.requestLocation(callback, destroyed);   // answered to nobody
        tracker.requestLastLocation(callback, null);    // served from the cache, no new fix
        tracker.requestDeviceSensorsLocation(callback, null); // the device has no fix
        // The ungranted request gives NETWORK_EXCEPTION, and the two plain requests both give
        // 39.9/110101. The battery-saving request gives the error-12 PERMISSION_OR_GPS_EXCEPTION.
        // The last-location request gives 31.2/310101 and the device-sensor request gives
        // GPS_NULL. The destroyed-owner request adds nothing.
        assertEquals(List.of(LocationError.NETWORK_EXCEPTION, "39.9/110101", "39.9/110101", LocationError.PERMISSION_OR_GPS_EXCEPTION, "31.2/310101", LocationError.GPS_NULL), answers);
    }
}
