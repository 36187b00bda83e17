package common;

import java.time.OffsetDateTime;

/** Reads the weather server's times ("2021-03-01T08:00+08:00") as epoch milliseconds. */
public final class TimeParser {
    private TimeParser() {
    }

    public static long parse(String time) {
        return OffsetDateTime.parse(time).toInstant().toEpochMilli();
    }
}
