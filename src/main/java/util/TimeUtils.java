package util;

/** Time checks of the weather cards (times in epoch milliseconds). */
public final class TimeUtils {
    private static final long HOUR = 60 * 60 * 1000L;

    private TimeUtils() {
    }

    /** A time that was never set (the server sent none). */
    public static boolean isUnset(long time) {
        return time <= 0;
    }

    /** Whether both times fall in the same clock hour. */
    public static boolean isSameHour(long a, long b) {
        return Math.floorDiv(a, HOUR) == Math.floorDiv(b, HOUR);
    }
}
