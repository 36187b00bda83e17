/*
 * Checks location helpers in a Robolectric environment. LocationLocator turns a LocateRequest into
 * a DataChunk only after the position has moved. WifiFilter trims a Wi-Fi scan and answers null
 * when nothing useful changed. CellAgeCache marks stations whose level changed, and AmapCell
 * parses its mcc and mnc to numbers. Small factories build fixes at a fixed longitude, scans whose
 * signal drops by one per network, and requests carrying a fresh three-network scan.
 */
package com.brivono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.DataChunk;
import app.ui.LocationFix;
import app.ui.WifiScanItem;

@RunWith(RobolectricTestRunner.class)
public class LocationLocatorTest {
    private static LocationFix at(double lat) {
        LocationFix fix = new LocationFix();
        fix.latitude = lat;
        fix.longitude = 116.4;
        return fix;
    }

    private static List<WifiData> scan(int count, int firstRssi) {
        List<WifiData> wifis = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Network i gets rssi firstRssi minus i, so 50 networks from -30 run down to -79.
            wifis.add(new WifiData("mac" + i, firstRssi - i));
        }
        return wifis;
    }

    private static LocationLocator.LocateRequest request(LocationFix fix) {
        LocationLocator.LocateRequest request = new LocationLocator.LocateRequest();
        request.location = fix;
        request.wifiList = scan(3, -40);
        request.wifiScanEnabled = true;
        request.lastWifiScanMillis = System.currentTimeMillis();
        return request;
    }

    @Test
    public void packetIsAssembledOnlyAfterMovingTenMetres() {
        LocationLocator locator = LocationLocator.getInstance();
        DataChunk first = locator.locate(request(at(39.9)));
        assertNotNull(first);
        assertEquals(0, first.getIndex());
        assertNull(locator.locate(request(at(39.90004))));   // about 4.5 m away
        // A null request gives null rather than an exception.
        assertNull(locator.locate(null));
    }

    @Test
    public void wifiFilterKeepsTopFortyOnlyWhenMoved() {
        WifiFilter filter = new WifiFilter();
        long now = System.currentTimeMillis();
        List<WifiData> top = filter.filter(at(30), scan(50, -30), true, now, now);
        // Only the 40 strongest stay, strongest first: index 39 holds -30 minus 39, which is -69,
        // and the ten weakest, -70 to -79, are dropped.
        assertEquals(40, top.size());
        assertEquals(-30, top.get(0).rssi);
        assertEquals(-69, top.get(39).rssi);
        assertNull(filter.filter(at(30), scan(50, -30), true, now, now));      // same place, same networks
        assertNull(new WifiFilter().filter(at(30), scan(5, -30), true, now - 4000, now)); // scan too old
        assertEquals(5, filter.filter(at(30.01), scan(5, -30), true, now, now).size()); // moved over 10 m
    }

    @Test
    public void ageCacheMarksChangedStationsAndCellParsing() {
        CellAgeCache cache = CellAgeCache.getInstance();
        List<WifiScanItem> seen = new ArrayList<>();
        seen.add(new WifiScanItem(1L, -50));
        seen.add(new WifiScanItem(2L, -60));
        cache.updateWifis(seen);
        assertTrue(cache.getWifiAgeSeconds(1L) < 0);      // first scan: not fresh
        List<WifiScanItem> again = new ArrayList<>();
        again.add(new WifiScanItem(1L, -55));             // level changed
        cache.updateWifis(again);
        assertTrue(cache.getWifiAgeSeconds(1L) > 0);
        // An unknown station id reports 0, apart from the negative first-scan value and the
        // positive changed value.
        assertEquals(0, cache.getWifiAgeSeconds(9L));

        // An anonymous subclass supplies copyCell, because the test only needs the mcc and mnc
        // parsing.
        AmapCell cell = new AmapCell(true, true) {
            @Override
            public AmapCell copyCell() {
                return this;
            }
        };
        cell.mcc = "460";
        cell.mnc = "x";
        assertEquals(460, cell.getMccInt());
        // A non-numeric mnc parses to 0 instead of throwing.
        assertEquals(0, cell.getMncInt());
    }
}
