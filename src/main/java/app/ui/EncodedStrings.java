package app.ui;

/** Hidden-string accessor: the app's strings stay as they are given (no decoding). */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String value) {
        return value;
    }
}
