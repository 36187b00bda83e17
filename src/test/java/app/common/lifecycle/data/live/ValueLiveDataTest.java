/*
 * Checks that ValueLiveData returns the value passed to its constructor, follows setValue, and
 * holds null when built with no argument; Robolectric supplies the main thread that setValue
 * needs.
 */
package app.common.lifecycle.data.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueLiveDataTest {
    @Test
    public void startsWithItsInitialValue() {
        ValueLiveData<Integer> data = new ValueLiveData<>(5);
        assertEquals(Integer.valueOf(5), data.getValue());
        data.setValue(6);
        assertEquals(Integer.valueOf(6), data.getValue());
        assertNull(new ValueLiveData<Integer>().getValue());
    }
}
