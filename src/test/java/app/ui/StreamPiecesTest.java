/*
 * Checks that BufferingStream joins the chunks given to OooO0OO and hands them back whole from
 * OooO0O0, and that PassThroughCodec returns its input.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StreamPiecesTest {
    @Test
    public void bufferHandsBackWhatWasWrittenThenStartsAfreshAndCodecPassesThrough() {
        BufferingStream stream = new BufferingStream();
        stream.OooO0OO(new byte[]{1, 2});
        stream.OooO0OO(new byte[]{3});
        assertArrayEquals(new byte[]{1, 2, 3}, stream.OooO0O0(null));
        // A second call returns an empty array, not null, because the first call took every
        // buffered byte.
        assertEquals(0, stream.OooO0O0(null).length);
        byte[] data = {9};
        // assertEquals on arrays compares references, so this passes only if OooO00o returns the
        // very array it was given.
        assertEquals(data, new PassThroughCodec().OooO00o(data));
    }
}
