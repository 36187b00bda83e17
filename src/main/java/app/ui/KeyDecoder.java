package app.ui;

/** Hidden-string accessor: returns its input unchanged (no decoding). */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
