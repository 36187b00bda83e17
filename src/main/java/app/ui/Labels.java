package app.ui;

/** Hidden-string accessor under the names its callers use: every method returns its input unchanged (no decoding). */
public final class Labels {
    private Labels() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }

    public static String label(String value) {
        return value;
    }

    public static String getLabel(String value) {
        return value;
    }

    public static String text(String value) {
        return value;
    }
}
