/*
 * A calendar day built on PageModel, with a check for whether it is today.
 */
package app.lunar.main.widget.calendar;

import java.util.Calendar;

import cleaner.core.sdk.anim.clean.common.utils.PageModel;

/** A day of the calendar view; the month is 1-based. */
public class CalendarDay extends PageModel {
    public CalendarDay(int year, int month, int day) {
        super(year, month, day);
    }

    /**
     * Calendar.MONTH is 0-based, so 1 is added before comparing with the 1-based month. Each call
     * reads the clock anew.
     */
    public boolean isCurrentDay() {
        Calendar today = Calendar.getInstance();
        return getYear() == today.get(Calendar.YEAR) && getMonth() == today.get(Calendar.MONTH) + 1
                && getDay() == today.get(Calendar.DAY_OF_MONTH);
    }
}
