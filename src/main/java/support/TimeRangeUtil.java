package support;

import java.util.Calendar;

/** Whether a moment's time of day lies in a daily window given as "HH:mm" strings. */
public final class TimeRangeUtil {
    private TimeRangeUtil() {
    }

    /**
     * From included, to excluded; a window whose end is before its start runs over midnight. A bound that is
     * not "HH:mm" gives false.
     */
    public static boolean isInRange(String from, String to, long timeMillis) {
        int start = minuteOfDay(from);
        int end = minuteOfDay(to);
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            return hour >= 0 && hour < 24 && minute >= 0 && minute < 60 ? hour * 60 + minute : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
