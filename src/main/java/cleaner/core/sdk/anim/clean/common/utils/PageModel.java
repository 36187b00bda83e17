package cleaner.core.sdk.anim.clean.common.utils;

/** A day that a page opens on; the month is 1-based. */
public class PageModel {
    private final int year;
    private final int month;
    private final int day;

    public PageModel(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
