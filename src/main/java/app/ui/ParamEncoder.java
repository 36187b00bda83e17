package app.ui;

/** URL-encodes one query value. */
public final class ParamEncoder {
    private ParamEncoder() {
    }

    /**
     * A null value gives an empty string instead of an exception.
     */
    public static String encode(String value) {
        return value == null ? "" : android.net.Uri.encode(value);
    }
}
