package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Formats and parses epoch milliseconds with a given pattern. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(millis);
    }

    /** Date and time, for logs. */
    public static String formatTime(long millis) {
        return formatDate(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static long parseDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
