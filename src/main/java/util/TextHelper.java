package util;

/** Text checks. */
public final class TextHelper {
    private TextHelper() {
    }

    /** True for null or a text of no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
