package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats and parses times in milliseconds with a given pattern. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** Date and time, for logs. */
    public static String formatTime(long millis) {
        return formatDate(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return formatDate(millis, format);
    }

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /** The day of the week, for a day that is neither yesterday, today nor tomorrow. */
    public static String formatDay(long millis) {
        return formatDate(millis, new SimpleDateFormat("EEE"));
    }

    /** The time {@code text} names in {@code format}, or 0 when it does not parse. */
    public static long parseDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
