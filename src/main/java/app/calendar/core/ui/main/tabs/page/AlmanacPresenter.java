/*
 * Drives a horizontally paged almanac day view that shows a window of three consecutive days
 * (previous, current, next) in a RecyclerView, and keeps a calendar widget, the title bar and the
 * view model's calendar in step with the centre day. The constructor fixes the allowed range,
 * builds the first three-day request in dateList and registers LiveData observers. Whole page
 * lists arrive through getDatesLiveData and rebuild the adapter. Single days arrive through
 * getSwitchLiveData and slide the window by one. Each slide moves startCalendar, pageCalendar and
 * the model calendar together. The picker, the today icon and onDateChosen each rebuild the window
 * around a new centre date and resubmit it.
 */
package app.calendar.core.ui.main.tabs.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.lunar.main.resources.module.common.shared.AppResources;
import app.lunar.main.databinding.layout.fragment.CalendarBinding;
import app.lunar.main.databinding.layout.fragment.FragmentLayoutBinding;
import app.lunar.main.base.mvp.presenter.core.BasePresenter;
import app.lunar.main.base.mvp.presenter.core.TitleBarEvent;
import app.lunar.main.callback.DialogStateCallback;
import app.client.main.util.NavigationRouter;
import cleaner.core.sdk.anim.clean.common.utils.PageModel;
import app.lunar.main.dialog.picker.DatePickerDialog;
import app.lunar.main.widget.calendar.AlmanacCalendarView;
import app.lunar.main.widget.calendar.CalendarDay;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.Analytics;
import app.ui.AppContextHolder;
import app.ui.DateUtil;
import app.ui.LunarDay;
import app.ui.RangeState;
import app.ui.RouteKeys;
import app.ui.RoutePaths;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlmanacPresenter extends BasePresenter<FragmentActivity, PageViewModel>
        implements AlmanacCalendarView.CalendarSelectListener {
    /**
     * Fragment binding whose recyclerView hosts the day pages.
     */
    private CalendarBinding binding;
    /**
     * Title bar binding: tapping the title opens the date picker, and the right icon jumps back to
     * today.
     */
    private FragmentLayoutBinding header;

    /**
     * One day before the first page of the window. It is the edge date for backward swipes and
     * shifts by the same amount as pageCalendar.
     */
    private Calendar startCalendar;
    /**
     * After the fill loops it sits one day after the last page, and serves as the edge date for
     * forward swipes.
     */
    private Calendar pageCalendar;

    /**
     * Pages bound by the adapter: three in the normal state, two after a page is dropped at a
     * range boundary. observeDates replaces this reference, so each replacement is followed by
     * createAdapter so the adapter reads the new list.
     */
    private List<LunarDay> dates = new ArrayList<>();
    /**
     * Three RangeState requests, one per page, holding the year in start, the 1-based month in end
     * and the day of month in count.
     */
    private List<RangeState> dateList = new ArrayList<>();
    private CommonAdapter<LunarDay> adapter;
    /**
     * 0 in the normal three-page state. 1 or 2 records that a boundary dropped a page and tells
     * the scroll listener where to put selectedDate back: at the front for 1, at the end for 2.
     */
    private int pageIndex = 0;
    /**
     * Set from the selected-day LiveData, and by handleSwipe to the page it drops, so the scroll
     * listener can re-add that page later.
     */
    private LunarDay selectedDate;
    /**
     * Read from integer resources. They bound minCalendar and maxCalendar and are used in the
     * boundary setCalendarDate calls.
     */
    private int startYear;
    private int endYear;
    /**
     * A backward swipe asks for a new day only while the model calendar is at or after
     * minCalendar. A forward swipe asks only while it is before maxCalendar.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private Calendar lastCalendar;

    /**
     * Created in code with a null attribute set. It supplies today's date, takes selection through
     * selectDate and reports back through onDateSelected.
     */
    private AlmanacCalendarView calendarView;
    /**
     * Last date passed to updateDate, kept so restoreSelectedDate can apply it again.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * The order of calls matters. initDates must run before the observers, because observeDates
     * reads startCalendar and pageCalendar. bindListeners calls updateDate, so the title and the
     * saved date are set before any swipe.
     */
    public AlmanacPresenter(FragmentActivity fragmentActivity,
                            PageViewModel model, CalendarBinding binding, FragmentLayoutBinding header) {
        super(fragmentActivity, model);
        this.binding = binding;
        this.header = header;
        startYear = fragmentActivity.getResources().getInteger(AppResources.integer.start_year);
        endYear = fragmentActivity.getResources().getInteger(AppResources.integer.end_year);
        //设置选中时间
        model.getCalendarState().calendar = Calendar.getInstance();
        model.getCalendarState().calendar.setTimeInMillis(System.currentTimeMillis());
        //设置最小和最大时间
        minCalendar = Calendar.getInstance();
        // Calendar months are 0-based here: 0 is January and 11 is December.
        minCalendar.set(startYear, 0, 3, 0, 0, 0);
        maxCalendar = Calendar.getInstance();
        maxCalendar.set(endYear, 11, 30, 0, 0, 0);
        //设置最终时间
        lastCalendar = Calendar.getInstance();
        lastCalendar.set(endYear, 11, 31, 0, 0, 0);
        // The model receives the end of the range as epoch milliseconds.
        model.getCalendarState().lastTime = lastCalendar.getTimeInMillis();
        calendarView = new AlmanacCalendarView(fragmentActivity, null);
        calendarView.setOnCalendarSelectListener(this);
        initDates();
        bindListeners();
        initRecyclerView();
        observeDayChange();
        observeDates();
    }

    //绑定触摸事件
    private void bindListeners() {
        // The title starts on the calendar view's current day.
        updateDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        header.titleBar.getTitleBarRightIcon().setOnClickListener(this::onTodayClick);
        header.titleBar.getTitleBarTitle().setOnClickListener(this::onTitleClick);
    }

    //初始化日期
    private void initDates() {
        // Example: if today is day 15, startCalendar becomes day 13, the loop adds days 14, 15 and
        // 16, and pageCalendar ends on day 17.
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_MONTH, -2);
        pageCalendar = Calendar.getInstance();
        pageCalendar.add(Calendar.DAY_OF_MONTH, -1);
        dateList.clear();
        for (int i = 0; i < 3; i++) {
            RangeState rangeState = new RangeState();
            rangeState.setStart(pageCalendar.get(Calendar.YEAR));
            rangeState.setEnd(pageCalendar.get(Calendar.MONTH) + 1);
            rangeState.setCount(pageCalendar.get(Calendar.DAY_OF_MONTH));
            dateList.add(rangeState);
            pageCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        new LinearSnapHelper().attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem != lastVisibleItem) {
                    return;
                }
                // A drop at the start boundary left two pages with pageIndex 2. Moving off
                // position 0 advances the model a day, appends the held page and recentres.
                if (firstVisibleItem != 0 && dates.size() == 2 && pageIndex == 2) {
                    model.getCalendarState().calendar.add(Calendar.DAY_OF_MONTH, 1);
                    syncCalendarView(model.getCalendarState().calendar);
                    dates.add(selectedDate);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    recyclerView.scrollToPosition(1);
                    pageIndex = 0;
                } else if (firstVisibleItem != 1 && dates.size() == 2 && pageIndex == 1) {
                    model.getCalendarState().calendar.add(Calendar.DAY_OF_MONTH, -1);
                    syncCalendarView(model.getCalendarState().calendar);
                    dates.add(0, selectedDate);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    recyclerView.scrollToPosition(1);
                    pageIndex = 0;
                } else if (firstVisibleItem != 1) {
                    // Forward swipe: request pageCalendar's day, or at the end boundary drop index
                    // 0, scroll to position 1 and set pageIndex 1.
                    if (handleSwipe(recyclerView, 1 - firstVisibleItem < 0,
                            model.getCalendarState().calendar.getTimeInMillis() < maxCalendar.getTimeInMillis(),
                            pageCalendar, true, 1, 0, 1, 1)) {
                        return;
                    } else {
                        // Backward swipe, reached only at position 0: request startCalendar's day,
                        // or at the start boundary drop index 2, scroll to position 0 and set
                        // pageIndex 2.
                        handleSwipe(recyclerView, 1 - firstVisibleItem > 0,
                                model.getCalendarState().calendar.getTimeInMillis() >= minCalendar.getTimeInMillis(),
                                startCalendar, false, -1, 2, 0, 2);
                    }
                }
            }
        });
    }

    //滑动翻页：范围内则请求相邻日期，否则移除越界的一页并回滚
    private boolean handleSwipe(@NonNull RecyclerView recyclerView,
                                boolean moved, boolean inRange, Calendar edge, boolean after,
                                int field, int removeIndex, int left, int right) {
        // Returns true whenever moved is true, even if nothing changed because the list no longer
        // has three pages.
        if (moved) {
            if (inRange) {
                RangeState rangeState = new RangeState();
                rangeState.setStart(edge.get(Calendar.YEAR));
                rangeState.setEnd(edge.get(Calendar.MONTH) + 1);
                rangeState.setCount(edge.get(Calendar.DAY_OF_MONTH));
                // Asks the model for the day at the edge; after tells it which side of the window
                // that day lies on.
                model.selectRange(rangeState, after);
                Analytics.track(activity, 100302);
            } else if (dates.size() == 3) {
                model.getCalendarState().calendar.add(Calendar.DAY_OF_MONTH, field);
                syncCalendarView(model.getCalendarState().calendar);
                selectedDate = dates.get(removeIndex);
                dates.remove(removeIndex);
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.scrollToPosition(left);
                pageIndex = right;
            }
            return true;
        }
        return false;
    }

    //观察变动的日期
    private void observeDayChange() {
        // data[0] reads "true" in any letter case for a forward slide. data[1] is the lunar name
        // and data[2] the solar term. The code expects three entries and a three-page list.
        model.getSwitchLiveData().observe(activity, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> data) {
                if (data.get(0).toLowerCase().equals("true")) {
                    // Forward slide: with pages A, B, C it drops A and appends the new day, giving
                    // B, C, new. Then both edge calendars and the model calendar advance one day.
                    dates.remove(0);
                    LunarDay day = new LunarDay();
                    day.setLunarName(data.get(1));
                    day.setSolarTerm(data.get(2));
                    dates.add(day);
                    pageCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    model.getCalendarState().calendar.add(Calendar.DAY_OF_MONTH, 1);
                } else {
                    dates.remove(2);
                    LunarDay day = new LunarDay();
                    day.setLunarName(data.get(1));
                    day.setSolarTerm(data.get(2));
                    dates.add(0, day);
                    pageCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    startCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    model.getCalendarState().calendar.add(Calendar.DAY_OF_MONTH, -1);
                }
                // Notifying and then scrolling to position 1 keeps the new centre page on screen
                // after the list shifts.
                adapter.notifyDataSetChanged();
                binding.recyclerView.scrollToPosition(1);
                syncCalendarView(model.getCalendarState().calendar);
            }
        });
    }

    //观察日期事件
    private void observeDates() {
        model.getDatesLiveData().observe(activity, new Observer<List<LunarDay>>() {
            @Override
            public void onChanged(List<LunarDay> data) {
                dates = data;
                // Before a fixed lower millisecond bound, the model is pinned to day 3 of month 1
                // of startYear and the first page is dropped. pageIndex becomes 2 and the view
                // scrolls to position 0.
                if (startCalendar.getTimeInMillis() < -2177568000000L) {
                    model.setCalendarDate(startYear, 1, 3);
                    dates.remove(0);
                    binding.recyclerView.setAdapter(createAdapter());
                    binding.recyclerView.scrollToPosition(0);
                    startCalendar.add(Calendar.DATE, 1);
                    pageCalendar.add(Calendar.DATE, 1);
                    pageIndex = 2;
                } else if (pageCalendar.getTimeInMillis() >= 4102502400000L) {
                    model.setCalendarDate(endYear, 12, 29);
                    dates.remove(2);
                    binding.recyclerView.setAdapter(createAdapter());
                    binding.recyclerView.scrollToPosition(dates.size() - 1);
                    startCalendar.add(Calendar.DATE, -1);
                    pageCalendar.add(Calendar.DATE, -1);
                    pageIndex = 1;
                } else {
                    // Normal case: a fresh adapter over the new list, centred on the middle page.
                    binding.recyclerView.setAdapter(createAdapter());
                    binding.recyclerView.scrollToPosition(1);
                }
            }
        });

        model.getSelectedDayLiveData().observe(activity, new Observer<LunarDay>() {
            @Override
            public void onChanged(LunarDay lunarDay) {
                selectedDate = lunarDay;
            }
        });

    }

    private CommonAdapter<LunarDay> createAdapter() {
        // The adapter holds the current dates reference, so the in-place removals and inserts made
        // elsewhere show up after notifyDataSetChanged.
        adapter = new CommonAdapter<LunarDay>(activity, AppResources.layout.apcilyaegc, dates) {
            @Override
            public void convert(ViewHolder holder, LunarDay day, int position) {
                TextView lunar = holder.getView(AppResources.id.tv_lunar);
                TextView solarTerm = holder.getView(AppResources.id.tv_solar_terms);
                lunar.setText(day.getLunarName());
                // A page without a solar term must set GONE explicitly, because a recycled holder
                // may still show the term from an earlier page.
                if (day.getSolarTerm() != null) {
                    solarTerm.setText(day.getSolarTerm());
                    solarTerm.setVisibility(View.VISIBLE);
                    solarTerm.setOnClickListener(v -> onSolarTermClick(day, v));
                } else {
                    solarTerm.setVisibility(View.GONE);
                }
            }

            private void onSolarTermClick(LunarDay day, View v) {
                Analytics.track(activity, 100324);
                Bundle bundle = new Bundle();
                bundle.putString(RouteKeys.SOLAR_TERM, day.getSolarTerm());
                // The year comes from the model's current calendar, not from the day that was
                // bound.
                bundle.putInt(RouteKeys.YEAR, model.getCalendarState().calendar.get(Calendar.YEAR));
                NavigationRouter.with(activity).build(RoutePaths.DETAIL)
                        .withBundle(RouteKeys.BUNDLE, bundle).greenChannel().navigation();
            }
        };

        return adapter;
    }

    public void syncCalendarView(Calendar calendar) {
        // Calendar months are 0-based, so one is added for the calendar view's month.
        calendarView.selectDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDateSelected(CalendarDay calendar, boolean isClick) {
        header.titleBar.setRightIconVisible(!calendar.isCurrentDay());
        updateDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    @Override
    public void onTitleBarEvent(TitleBarEvent titleBarEvent) {
        // Only the calendar-title event is handled. It restores the last selected date into the
        // title.
        switch (titleBarEvent.getEvent()) {
            case setTitleBarCalendarTitle:
                restoreSelectedDate();
                break;
        }
    }

    /**
     * Formats the title from the string resource and shows the today icon only when the date
     * differs from the calendar view's current day. It records the date and saves it to the model
     * on every call, including restores.
     */
    public void updateDate(int year, int month, int day) {
        String str = AppContextHolder.getContext().getString(AppResources.string.almanac_title_bar_title,
                year, DateUtil.padTwoDigits(month), DateUtil.padTwoDigits(day));
        // The calendar title keeps its icon, which the title click needs to open the picker.
        header.titleBar.setCalendarTitle(str, true);
        //判断是否是今天
        if (year == calendarView.getCurYear() && month == calendarView.getCurMonth()
                && day == calendarView.getCurDay()) {
            header.titleBar.setRightIconVisible(false);
        } else {
            header.titleBar.setRightIconVisible(true);
        }
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        model.saveDate(year, month, day);
    }


    @Override
    public void onDateDeselected(CalendarDay calendar) {

    }

    //在标题上点击时
    private void onTitleClick(View view) {
        // The picker opens only while the title icon is visible. updateDate always asks for the
        // icon, as the comment there notes.
        if (header.titleBar.getTitleBarTitleIcon().getVisibility() == View.VISIBLE) {
            Analytics.track(activity, 100301);
            showDatePicker();
        }
    }

    //点击今天
    private void onTodayClick(View view) {
        calendarView.selectDate(calendarView.getCurYear(), calendarView.getCurMonth(),
                calendarView.getCurDay());
        // The model calendar resets to the current instant, time of day included, before the
        // window is rebuilt around today.
        model.getCalendarState().calendar = Calendar.getInstance();
        reloadDates();
    }

    //显示datePicker
    private void showDatePicker() {
        // The picker takes a 1-based month, so one is added to Calendar's 0-based month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                model.getCalendarState().calendar.get(Calendar.YEAR),
                model.getCalendarState().calendar.get(Calendar.MONTH) + 1,
                model.getCalendarState().calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setResultDateListener(new DatePickerDialog.ResultDateListener() {
            @Override
            public void onResultDate(List<Integer> resultList, List<String> list) {
                // The result month is 1-based and converted back. The time is zeroed before the
                // window is rebuilt and the calendar view synced.
                model.getCalendarState().calendar.set(resultList.get(0), resultList.get(1) - 1,
                        resultList.get(2), 0, 0, 0);
                AlmanacPresenter.this.onPickerResult(resultList);
                syncCalendarView(model.getCalendarState().calendar);
            }
        }).dialogShowStateCallBack(new DialogStateCallback() {
            @Override
            public void callBack(Boolean isShow) {
                // The right icon resource is swapped while the dialog is showing and restored when
                // it closes.
                if (isShow) {
                    header.titleBar.setRightIconRes(AppResources.drawable.apcidbwacle);
                } else {
                    header.titleBar.setRightIconRes(AppResources.drawable.apcidbwadvm);
                }
            }
        }).show();
    }

    //提交当前日期列表
    public void refreshDates() {
        // Sends dateList as it stands, without rebuilding it.
        model.submitDates(dateList);
    }

    public void reloadDates() {
        // Rebuilds the window around the current day before sending it.
        initDates();
        model.submitDates(dateList);
    }

    //还原选中的日期
    public void restoreSelectedDate() {
        updateDate(selectedYear, selectedMonth, selectedDay);
    }


    /**
     * The parameter named model hides the view-model field. Inside this method and
     * fillRangeFromDate, model means the PageModel.
     */
    public void onDateChosen(PageModel model) {
        fillRangeFromDate(model);
        refreshDates();
    }

    private void fillRangeFromDate(PageModel model) {
        // Each field is set on its own, and the time of day is kept, unlike fillRangeFromPicker.
        // PageModel months are 1-based.
        startCalendar.set(Calendar.DAY_OF_MONTH, model.getDay());
        startCalendar.set(Calendar.MONTH, model.getMonth() - 1);
        startCalendar.set(Calendar.YEAR, model.getYear());
        startCalendar.add(Calendar.DAY_OF_MONTH, -2);
        pageCalendar.set(Calendar.DAY_OF_MONTH, model.getDay());
        pageCalendar.set(Calendar.MONTH, model.getMonth() - 1);
        pageCalendar.set(Calendar.YEAR, model.getYear());
        pageCalendar.add(Calendar.DAY_OF_MONTH, -1);
        dateList.clear();
        for (int i = 0; i < 3; i++) {
            RangeState rangeState = new RangeState();
            rangeState.setStart(pageCalendar.get(Calendar.YEAR));
            rangeState.setEnd(pageCalendar.get(Calendar.MONTH) + 1);
            rangeState.setCount(pageCalendar.get(Calendar.DAY_OF_MONTH));
            dateList.add(rangeState);
            pageCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void onPickerResult(List<Integer> resultList) {
        fillRangeFromPicker(resultList);
        refreshDates();
    }

    private void fillRangeFromPicker(List<Integer> list) {
        // list holds year, 1-based month and day. The time is set to midnight before the edges
        // move out by two and one days.
        startCalendar.set(list.get(0), list.get(1) - 1, list.get(2), 0, 0, 0);
        pageCalendar.set(list.get(0), list.get(1) - 1, list.get(2), 0, 0, 0);
        startCalendar.add(Calendar.DAY_OF_MONTH, -2);
        pageCalendar.add(Calendar.DAY_OF_MONTH, -1);
        dateList.clear();
        for (int i = 0; i < 3; i++) {
            RangeState rangeState = new RangeState();
            rangeState.setStart(pageCalendar.get(Calendar.YEAR));
            rangeState.setEnd(pageCalendar.get(Calendar.MONTH) + 1);
            rangeState.setCount(pageCalendar.get(Calendar.DAY_OF_MONTH));
            dateList.add(rangeState);
            pageCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Returns the runtime class's simple name twice, for example
     * "AlmanacPresenterAlmanacPresenter". An empty simple name, as an anonymous subclass has,
     * comes back as an empty string.
     */
    public String doubledSimpleNameA() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin49() {
        for (int i = 0; i < 49; i++) {
        }
    }

    public String doubledSimpleNameB() {
        // Calls doubledSimpleNameE, which calls doubledSimpleNameA, and discards the result.
        // doubledSimpleNameC runs this whole chain through B.
        doubledSimpleNameE();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin58() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public String doubledSimpleNameC() {
        doubledSimpleNameB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin64() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public String doubledSimpleNameD() {
        // Calls doubledSimpleNameA first and discards its result.
        doubledSimpleNameA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin41() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public String doubledSimpleNameE() {
        doubledSimpleNameA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spin45() {
        for (int i = 0; i < 45; i++) {
        }
    }

    /**
     * The lifecycle hooks have empty bodies. Setup happens in the constructor, and the LiveData
     * observers follow the activity's lifecycle.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
