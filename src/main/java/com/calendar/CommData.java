package com.calendar;

/** Shared calendar data types. */
public final class CommData {
    private CommData() {
    }

    /** A calendar day; the month is 1-based. */
    public static class DateInfo {
        public final int year;
        public final int month;
        public final int day;

        public DateInfo(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
