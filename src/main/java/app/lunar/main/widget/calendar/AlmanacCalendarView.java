package app.lunar.main.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** The almanac's calendar: today, the selected day, and a listener told of each selection. */
public class AlmanacCalendarView extends View {
    private CalendarSelectListener listener;
    private CalendarDay selected;

    public AlmanacCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = new CalendarDay(getCurYear(), getCurMonth(), getCurDay());
    }

    public int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-based. */
    public int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Selects the day (month 1-based) and tells the listener; not a click. */
    public void selectDate(int year, int month, int day) {
        selected = new CalendarDay(year, month, day);
        if (listener != null) {
            listener.onDateSelected(selected, false);
        }
    }

    public void setOnCalendarSelectListener(CalendarSelectListener listener) {
        this.listener = listener;
    }

    public interface CalendarSelectListener {
        void onDateSelected(CalendarDay calendar, boolean isClick);

        void onDateDeselected(CalendarDay calendar);
    }
}
