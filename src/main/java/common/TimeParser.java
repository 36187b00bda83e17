package common;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/** Reads the weather server's ISO-8601 times ("2024-05-01T08:00+08:00", or a bare date) as epoch milliseconds. */
public final class TimeParser {
    private static final DateTimeFormatter OFFSET_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss]XXX");

    private TimeParser() {
    }

    /** @return the time in milliseconds, or 0 for an empty or unreadable text */
    public static long parse(String text) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        try {
            return OffsetDateTime.parse(text, OFFSET_TIME).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e2) {
                return 0L;
            }
        }
    }
}
