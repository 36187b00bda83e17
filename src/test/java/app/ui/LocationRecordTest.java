package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRecordTest {
    @Test
    public void theRecordsLocationFallsBackFromAddressToCellToTheFirstNamedPoi() {
        LocationRecord record = new LocationRecord();
        record.location = new LocationInfo();
        record.location.addPoi(null);
        record.location.addPoi(new PoiItem(null, ""));
        record.location.addPoi(new PoiItem(null, "Station Road"));
        assertEquals("Station Road", record.location.getBestAddress());

        record.location.setCellInfo(new CellInfo(null, "Cell 12", 0f));
        assertEquals("Cell 12", record.location.getBestAddress());

        record.location.setFormattedAddress("1 Main Street");
        assertEquals("1 Main Street", record.location.getBestAddress());
    }
}
