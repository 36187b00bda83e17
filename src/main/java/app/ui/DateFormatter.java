package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats times with a given date format. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The time (ms) in the format. */
    public static String formatDate(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }
}
