package app.calendar.core.ui.main.tabs.page;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apc.mediation.api.ads.view.FeedAdView;
import app.ui.AdLoader;
import app.ui.CalendarState;
import app.ui.LunarDay;
import app.ui.RangeState;
import shared.NativeAdCallback;

/**
 * The almanac page's data. A day is a RangeState: start is the year, end the 1-based month and
 * count the day of the month. The lunar dates and solar terms come from the lunar library.
 */
public class PageViewModel extends ViewModel {
    /** The ad unit of the page's feed slot. */
    static final String PAGE_AD_UNIT = "512001";

    private final CalendarState state = new CalendarState();
    private final MutableLiveData<List<String>> switchLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<LunarDay>> datesLiveData = new MutableLiveData<>();
    private final MutableLiveData<LunarDay> selectedDayLiveData = new MutableLiveData<>();
    private final MutableLiveData<View> pageView = new MutableLiveData<>();
    private int[] savedDate;

    public CalendarState getCalendarState() {
        return state;
    }

    public CalendarState getState() {
        return state;
    }

    /** [forward ("true"/"false"), lunar name, solar term] of the day that a swipe brought in. */
    public LiveData<List<String>> getSwitchLiveData() {
        return switchLiveData;
    }

    public LiveData<List<LunarDay>> getDatesLiveData() {
        return datesLiveData;
    }

    public LiveData<LunarDay> getSelectedDayLiveData() {
        return selectedDayLiveData;
    }

    public LiveData<View> getPageView() {
        return pageView;
    }

    /** Loads the page's feed ad; its view is handed on once the ad SDK has one. */
    public void loadPageView(Activity activity) {
        FeedAdView[] ad = new FeedAdView[1];
        ad[0] = AdLoader.createNativeAd(activity, PAGE_AD_UNIT, new NativeAdCallback() {
            @Override
            public void onLoaded() {
                pageView.setValue(ad[0]);
            }
        });
    }

    /** The day a swipe moved to, after (forward) or before the current pages. */
    public void selectRange(RangeState day, boolean after) {
        LunarDay lunarDay = lunarDay(day.getStart(), day.getEnd(), day.getCount());
        switchLiveData.setValue(Arrays.asList(String.valueOf(after), lunarDay.getLunarName(), lunarDay.getSolarTerm()));
    }

    /** The pager's days; the middle one is the selected day. */
    public void submitDates(List<RangeState> days) {
        List<LunarDay> lunarDays = new ArrayList<>();
        for (RangeState day : days) {
            lunarDays.add(lunarDay(day.getStart(), day.getEnd(), day.getCount()));
        }
        if (!lunarDays.isEmpty()) {
            selectedDayLiveData.setValue(lunarDays.get(lunarDays.size() / 2));
        }
        datesLiveData.setValue(lunarDays);
    }

    /** Selects the day; the month is 1-based. */
    public void setCalendarDate(int year, int month, int day) {
        state.calendar.set(year, month - 1, day);
    }

    /** Keeps the day the page shows; the month is 1-based. */
    public void saveDate(int year, int month, int day) {
        savedDate = new int[]{year, month, day};
    }

    static LunarDay lunarDay(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        LunarDay lunarDay = new LunarDay();
        lunarDay.setLunarName(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        String term = lunar.getJieQi();
        lunarDay.setSolarTerm(term == null || term.isEmpty() ? null : term);
        return lunarDay;
    }
}
