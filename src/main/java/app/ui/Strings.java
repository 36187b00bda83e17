package app.ui;

/** Hidden-string accessor: returns its input unchanged (no decoding). */
public final class Strings {
    private Strings() {
    }

    public static String decode(String value) {
        return value;
    }
}
