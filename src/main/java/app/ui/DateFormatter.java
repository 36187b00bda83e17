package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats times given in epoch milliseconds. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }

    /** Date and time, for logs. */
    public static String formatTime(long timeMillis) {
        return format(timeMillis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }
}
