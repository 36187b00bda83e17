package app.ui;

import java.util.Calendar;

import cleaner.core.sdk.anim.clean.common.utils.PageModel;

/** The almanac page's state: the selected day, the last day it can show, and whether it was restored. */
public class CalendarState {
    public Calendar calendar = Calendar.getInstance();
    public long lastTime;
    public boolean restored;

    /** Selects the page model's day. */
    public void setPageModel(PageModel pageModel) {
        calendar.set(pageModel.getYear(), pageModel.getMonth() - 1, pageModel.getDay());
    }
}
