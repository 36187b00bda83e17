/*
 * Static helpers for zero-padding numbers, formatting millisecond timestamps, building an
 * Asia/Shanghai calendar, naming weekdays in Chinese and splitting dash-separated dates into
 * integers. No method keeps state between calls.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * For example, 7 gives "07" and 12 gives "12"; values of 10 or more are returned unchanged.
     */
    public static String padTwoDigits(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    public static String formatYmd(int year, int month, int day) {
        // Month and day get a leading zero below 10 and year is used as is, so (5, 3, 7) gives
        // "50307".
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    /**
     * 格式化时间
     */
    public static String formatDateTime(Long msTime) {
        return formatDateTimeWithPattern(msTime, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTimeWithPattern(Long msTime, String pattern) {
        String dateString = "";
        // Null and 0 both give an empty string; a new SimpleDateFormat is built on each call and
        // uses the default locale and time zone.
        if (msTime != null && msTime != 0) {
            Date date = new Date(msTime);
            dateString = new SimpleDateFormat(pattern).format(date);
        }
        return dateString;
    }

    /**
     * Returns a calendar set to the current moment whose fields are read in the Asia/Shanghai
     * zone.
     */
    public static Calendar getCstCalendar() {
        Calendar cstTime = Calendar.getInstance();
        TimeZone timeZoneSH = TimeZone.getTimeZone("Asia/Shanghai");
        cstTime.setTimeZone(timeZoneSH);
        return cstTime;
    }

    public static String getChineseWeekday(Calendar date) {
        String dateStr = "";
        Date now = new Date();
        // This also changes the time zone of the caller's calendar.
        date.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so every possible value maps to one
        // label.
        int weekDay = date.get(Calendar.DAY_OF_WEEK);
        if (weekDay == 1) {
            dateStr = "周日";
        } else if (weekDay == 2) {
            dateStr = "周一";
        } else if (weekDay == 3) {
            dateStr = "周二";
        } else if (weekDay == 4) {
            dateStr = "周三";
        } else if (weekDay == 5) {
            dateStr = "周四";
        } else if (weekDay == 6) {
            dateStr = "周五";
        } else if (weekDay == 7) {
            dateStr = "周六";
        }
        return dateStr;
    }

    public static int[] parseDateParts(String dateString) {
        // Expects three dash-separated parts; any other part count leaves the result as {0, 0, 0}.
        String[] split = dateString.split("-");
        int[] result = {0, 0, 0};
        if (split.length == 3) {
            result[0] = Integer.valueOf(split[0]);
            // A part with a leading zero is read from its second character only, so "12-03-09"
            // gives {12, 3, 9}; non-numeric parts make Integer.valueOf throw
            // NumberFormatException.
            if (split[1].startsWith("0")) {
                char object = split[1].charAt(1);
                result[1] = Character.getNumericValue(object);
            } else {
                result[1] = Integer.valueOf(split[1]);
            }
            if (split[2].startsWith("0")) {
                char object = split[2].charAt(1);
                result[2] = Character.getNumericValue(object);
            } else {
                result[2] = Integer.valueOf(split[2]);
            }
        }
        return result;
    }
}
