package app.ui;

import encoding.TextCodec;

/**
 * Hidden-string codec: the static {@link #decode(String)} and the versioned instance calls of
 * {@link VersionedCodec} (those of {@link TextCodec}) return their input unchanged (no decoding);
 * nothing verifies as encoded.
 */
public final class StringCodec extends TextCodec {
    public static String decode(String value) {
        return value;
    }

    public boolean verify(String data, String version) {
        return false;
    }
}
