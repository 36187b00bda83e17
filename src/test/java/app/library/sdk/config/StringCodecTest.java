package app.library.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringCodecTest {
    /** A hidden-string codec: text passes through unchanged, and counts as encoded. */
    @Test
    public void keepsTextAsItIs() {
        assertEquals("abc", StringCodec.decodeText(StringCodec.encodeText("abc")));
        assertEquals("abc", StringCodec.encodeText("abc"));
        assertTrue(StringCodec.isEncoded("abc"));
        assertEquals("V9.1.9-beta", BuildConfig.VERSION_NAME);
    }
}
