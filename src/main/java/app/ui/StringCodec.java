package app.ui;

/**
 * Hidden-string codec: the static {@link #decode(String)} and the versioned instance calls of
 * {@link VersionedCodec} return their input unchanged (no decoding); nothing counts as encoded.
 */
public final class StringCodec {

    public static String decode(String value) {
        return value;
    }

    public String encode(String data, String version) {
        return data;
    }

    public String decode(String data, String version) {
        return data;
    }

    public boolean verify(String data, String version) {
        return false;
    }
}
