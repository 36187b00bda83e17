/*
 * Checks getBestAddress's order of preference, from the formatted address to the cell name to the
 * first POI with a non-empty name. Sources are added from lowest to highest priority, and each
 * step checks that the newest one wins.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationInfoTest {
    @Test
    public void theLocationFallsBackFromAddressToCellToTheFirstNamedPoi() {
        LocationInfo location = new LocationInfo();
        // A null POI and one with an empty name are added first, so the named POI shows that both
        // are skipped.
        location.addPoi(null);
        location.addPoi(new PoiItem(null, ""));
        location.addPoi(new PoiItem(null, "Station Road"));
        assertEquals("Station Road", location.getBestAddress());

        location.setCellInfo(new CellInfo(null, "Cell 12", 0f));
        assertEquals("Cell 12", location.getBestAddress());

        location.setFormattedAddress("1 Main Street");
        assertEquals("1 Main Street", location.getBestAddress());
    }
}
