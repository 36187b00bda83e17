/*
 * Holds a time of day as three final ints; the constructor checks no ranges, so values outside
 * them are kept as given.
 */
package app.ui;

/** A time of day (hour 0-23, minute, second). */
public class TimeSlot {
    private final int hour;
    private final int minute;
    private final int second;

    public TimeSlot(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
