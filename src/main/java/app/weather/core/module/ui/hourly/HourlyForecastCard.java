/*
 * Fills a forecast card for one day position with a summary line, an air-quality tag, detail rows
 * and an hourly chart, driven by weather data arriving through LiveData. observeLiveData
 * subscribes to the view model's view data, and each emission of that subscribes weatherObserver
 * to the view data's own LiveData. Each weather emission builds a DisplayItem, hands it to
 * HourlyPresenter, then rebuilds the hourly chart and the detail section. Binding and both
 * presenters are created in onInitView and must exist before weather arrives. weatherData and
 * viewData are kept in fields so refreshCurrentItem can reuse the latest values.
 */
package app.weather.core.module.ui.hourly;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.ui.exitdialog.DetailPresenter;
import app.weather.core.module.view.base.card.common.BaseCard;
import app.weather.core.module.presenter.hourly.HourlyPresenter;
import app.epidemic.linkage.WeatherResponse;
import app.weather.core.module.drawable.ColorTagDrawable;
import app.weather.video.ForecastCard;
import app.client.yth.epidemic.data.type.AqiLevel;
import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.WeatherViewData;
import app.weather.core.module.page.main.viewmodel.task.WeatherViewModel;
import app.ui.binding.HourlyForecastBinding;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseAd;

import com.androidweather.projects.coldwarm.R;

import app.ui.AdLoader;
import app.ui.LogUtils2;
import app.ui.DateFormatter;
import app.ui.Clock;
import util.TimeUtils;
import util.DisplayItem;
import util.RealtimeItem;
import util.DailyItem;
import util.CardLayout;
import util.PlaceholderDrawable;
import app.ui.LogStrings;
import app.ui.AppConfig;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 逐时卡片，显示当地空气质量、逐小时预报及日出日落等信息
 */
@CardLayout(R.layout.hourly_forecast)
public class HourlyForecastCard extends BaseCard<WeatherViewModel> {

    /**
     * Banner created once per card; it is attached to the ad container on resume and pause only
     * while AppConfig.PrefFlags.isMasterDisabled() returns true.
     */
    private BaseAd adBanner;
    private DetailPresenter detailPresenter;
    private HourlyForecastBinding binding;
    private HourlyPresenter presenter;
    private WeatherResponse weatherData;
    private WeatherViewData viewData;
    /**
     * Computed once at construction and recomputed on every weather update, so it reflects the
     * hour of the latest update rather than the current moment.
     */
    private boolean isNight = isNightHour();


    public HourlyForecastCard(@NonNull Context context, WeatherViewModel viewModel, LifecycleOwner lifecycleOwner, String fetchId) {
        super(context, viewModel, lifecycleOwner);
        // Banner width is the available width in dp minus 16 and 32, e.g. 360 gives 312; automatic
        // refresh is turned off right after.
        adBanner = new BaseAd(fetchId, AdLoader.getAvailableWidthDp() - 16 - 32, 0f);
        adBanner.setAutoRefresh(false);
    }

    /**
     * 监测每日天气数据
     */
    public final Observer<WeatherResponse> weatherObserver = new Observer<WeatherResponse>() {

        // Any exception, including one raised because onInitView has not yet set binding or the
        // presenters, is caught and logged, and the rest of the update is skipped.
        @Override
        public void onChanged(WeatherResponse weatherResponse) {
            if (weatherResponse == null)
                return;
            try {
                weatherData = weatherResponse;

                // getPosition() indexes the daily list; positions past its end leave the card
                // untouched.
                List<WeatherResponse.BeanDaily.BeanItem> dailyList = weatherResponse.getDaily().getItem();

                //防止越界
                if (getPosition() >= dailyList.size()) {
                    return;
                }

                WeatherResponse.BeanDaily.BeanItem dailyBean = dailyList.get(getPosition());
                // The card counts as realtime when the clock time and the day item's time format
                // to the same string under one pattern; that decides between RealtimeItem and
                // DailyItem here and in the later helpers.
                SimpleDateFormat sdf = new SimpleDateFormat(LogStrings.decode(""));
                String timeOfRealtime = DateFormatter.formatDate(Clock.now(), sdf);
                String timeOfDaily = DateFormatter.formatDate(dailyBean.getTime(), sdf);
                boolean isRealtime = timeOfRealtime.equals(timeOfDaily);

                isNight = isNightHour();
                DisplayItem displayItem = isRealtime
                        ? new RealtimeItem(weatherResponse.getRealtime(), dailyBean, isNight)
                        : new DailyItem(dailyBean, isNight);
                binding.titleText.setText(displayItem.getTimeText());
                binding.descText.setText(displayItem.getDescText());

                double temp = displayItem.getTemperature();

                AqiLevel aqi = displayItem.getAqiLevel();
                // The tag text combines the temperature truncated to an int with the AQI level
                // names, e.g. 23.7 becomes 23, and the background colour comes from the same
                // level.
                binding.aqiText.setText(MessageFormat.format(LogStrings.decode(""), (int) temp, aqi.getNames()));
                binding.aqiText.setBackground(new ColorTagDrawable(aqi.getColor()));

                binding.tempText.setText(displayItem.getWindText());

                // Order matters: the presenter and chart use the same DisplayItem, and
                // refreshCurrentItem runs last, reading the weatherData stored at the start of
                // this method.
                presenter.bindItem(displayItem);

                bindHourlyForecast(isRealtime, getPosition(), displayItem.getPredictTime(), weatherData);

                refreshCurrentItem();
            } catch (Exception e) {
                LogUtils2.logError(e);
            }

        }
    };
    /**
     * Night is any hour before 8 or from 20 on in the device's default calendar, e.g. 7 and 20 are
     * night, 19 is day.
     */
    private boolean isNightHour() {
        Date date = new Date(System.currentTimeMillis());
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        int hour=c.get(Calendar.HOUR_OF_DAY);
        return hour < 8 || hour >= 20;
    }

    private final Observer<WeatherViewData> viewObserver = this::observeViewData;

    /**
     * Every new view data adds another subscription of weatherObserver, this time to that view
     * data's liveData.
     */
    private void observeViewData(WeatherViewData viewData) {
        this.viewData = viewData;
        observe(viewData.liveData, weatherObserver);
    }

    @Override
    public void observeLiveData() {
        observe(getViewMode().viewLiveData, viewObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the banner to the ad content layout only when the preference flag is set;
        // otherwise resuming leaves the ad alone.
        if (AppConfig.PrefFlags.isMasterDisabled()) {
            adBanner.attachTo((ViewGroup) findViewById(com.brivirix.party.tts.R.id.ad_content_layout));
        }
    }

    @Override
    public void onPause() {
        if (AppConfig.PrefFlags.isMasterDisabled()) {
            adBanner.attachTo((ViewGroup) findViewById(com.brivirix.party.tts.R.id.ad_content_layout));
        }
    }

    /**
     * Must run before any weather update, since the observer and helpers dereference binding and
     * both presenters.
     */
    @Override
    public void onInitView() {
        binding = (HourlyForecastBinding) getViewDataBind();
        detailPresenter = new DetailPresenter(this);
        presenter = new HourlyPresenter(this);

        // A placeholder background is set up front; refreshCurrentItem later decides whether this
        // view is visible.
        binding.realtimeText.setBackground(new PlaceholderDrawable());
    }

    /**
     * 刷新当前条目
     */
    private void refreshCurrentItem() {
        // Does nothing until a weather response has been stored, and returns early for
        // out-of-range positions just like the observer.
        if (weatherData != null) {

            List<WeatherResponse.BeanDaily.BeanItem> dailyList = weatherData.getDaily().getItem();

            //防止越界
            if (getPosition() >= dailyList.size()) {
                return;
            }

            WeatherResponse.BeanDaily.BeanItem dailyBean = dailyList.get(getPosition());
            SimpleDateFormat sdf = new SimpleDateFormat(LogStrings.decode(""));
            String timeOfRealtime = DateFormatter.formatDate(Clock.now(), sdf);
            String timeOfDaily = DateFormatter.formatDate(dailyBean.getTime(), sdf);
            boolean isRealtime = timeOfRealtime.equals(timeOfDaily);

            // Today shows realtime details and the view data title; other days show that day's
            // item and hide the label with INVISIBLE, which keeps its layout space.
            if (isRealtime) {
                detailPresenter.bindRealtime(weatherData.getRealtime());
                binding.realtimeText.setVisibility(View.VISIBLE);
                binding.realtimeText.setText(viewData.getTitle());
            } else {
                detailPresenter.bindDaily(dailyBean);
                binding.realtimeText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Callers must pass a position already checked against the daily list, because daily items are
     * read by position without a bound check here.
     */
    private void bindHourlyForecast(boolean isRealtime, int position, long predictTime, WeatherResponse weatherResult) {
        if (weatherResult == null) return;
        if (weatherResult.getHourly() == null) return;//hourly  是必须的，不能为null

        if (weatherResult.getRealtime() == null)
            return;
        // Sun times default to the realtime astro; for any other day the day item's astro is used
        // instead when the daily list is present.
        WeatherResponse.BeanDaily.BeanItem.BeanAstro astro = weatherResult.getRealtime().getAstro();
        if (!isRealtime && weatherResult.getDaily() != null && weatherResult.getDaily().getItem() != null) {
            astro = weatherResult.getDaily().getItem().get(position).getAstro();
        }
        if (astro == null) return;//astro 是必须的，不能为null

        ForecastCard forecast = new ForecastCard();
        // Index stays 0 when predictTime is unset or no hourly item falls in its hour, so the
        // chart then starts from the first hourly item.
        int index = 0;
        if (weatherResult.getDaily() != null && weatherResult.getDaily().getItem() != null
                && weatherResult.getDaily().getItem().get(position).isOverdue()) {
            // An overdue day gives index -1, which the check below turns into a hidden title and
            // chart.
            index = -1;//说明这个展示的日期已经大于预报的最后一个日期，则隐藏逐时图表
        } else {
            for (int i = 0; i < weatherResult.getHourly().getItem().size(); i++) {
                if (TimeUtils.isUnset(predictTime))
                    break;
                if (TimeUtils.isSameHour(weatherResult.getHourly().getItem().get(i).getDate(), predictTime)) {
                    index = i;
                    break;
                }
            }
        }

        if (index > weatherResult.getHourly().getItem().size() || index < 0) {
            binding.forecastTitle.setVisibility(View.GONE);
            binding.hourlyChart.setVisibility(View.GONE);
            return;
        }
        binding.forecastTitle.setVisibility(View.VISIBLE);
        binding.hourlyChart.setVisibility(View.VISIBLE);
        // Collects consecutive hourly items starting at index until 24 entries are gathered or the
        // list ends.
        for (int i = index; i < weatherResult.getHourly().getItem().size(); i++) {
            WeatherResponse.BeanHourly.BeanItem hourly = weatherResult.getHourly().getItem().get(i);
            ForecastCard.ForecastHour forecastHour = new ForecastCard.ForecastHour();

            WeatherResponse.BeanDaily.BeanItem.BeanAqi aqiBean = null;
            WeatherResponse.BeanHourly.BeanItem.BeanCloudrate cloudRateBean = null;
            WeatherResponse.BeanRealtime.BeanSpeed windBean = null;

            // Items with an unset date take AQI and wind from the realtime block, while cloud
            // cover always comes from the hourly item.
            if (TimeUtils.isUnset(hourly.getDate())) {
                WeatherResponse.BeanRealtime v = weatherResult.getRealtime();
                aqiBean = v.getAqi();
                cloudRateBean = hourly.getCloudrate();
                windBean = v.getSpeed();
            } else {
                aqiBean = hourly.getAqi();
                cloudRateBean = hourly.getCloudrate();
                windBean = hourly.getWindSpeed();
            }

            if (aqiBean != null) {
                forecastHour.mAqiDesc = hourly.getAqiEnum().getNames();
                // Value and level both hold the AQI value truncated to an int, e.g. 87.6 gives 87
                // for each.
                forecastHour.mAqiValue = (int) aqiBean.getValue();
                forecastHour.mAqiLevel = (int) aqiBean.getValue();
                forecastHour.mAqiLevelColor = hourly.getAqiEnum().getColor();
                forecastHour.mAqiLevelColorLight = hourly.getAqiEnum().getColor();
            }

            if (cloudRateBean != null) {
                forecastHour.mCloudCover = (int) cloudRateBean.getValue();
            }

            forecastHour.mIcon = hourly.getSkycon().getLogo().toIcon();
            forecastHour.mCondition = hourly.getSkycon().getText();
            forecastHour.mTemperature = hourly.getTemperature();
            forecastHour.mPredictTime = hourly.getDate();


            if (windBean != null) {
                forecastHour.mWindLevel = windBean.getWindLevel();
                // Multiplies the level by 3.6 and truncates, e.g. 5.5 gives 19.
                forecastHour.mWindSpeed = (int)(windBean.getLevel() * 3.6);
                forecastHour.mWindDir = windBean.getDesc();
            } else {
                forecastHour.mWindLevel = LogStrings.decode("");
                forecastHour.mWindSpeed = 0;
                forecastHour.mWindDir = LogStrings.decode("");
            }

            forecast.mForecastHour.add(forecastHour);

            if (forecast.mForecastHour.size() == 24) {
                break;
            }
        }

        // The hourly description text is only filled in for the realtime day.
        if (isRealtime) {
            forecast.mDesc = weatherResult.getHourly().getDescription();
        }

        binding.hourlyChart.setShowNow(isRealtime);
        // Fewer than 24 entries hides the chart, e.g. 30 hourly items starting at index 10 give 20
        // entries and no chart; with exactly 24 the chart gets the data plus the chosen sunrise,
        // sunset and current time.
        if(forecast.mForecastHour.size() < 24) {
            binding.forecastTitle.setVisibility(View.GONE);
            binding.hourlyChart.setVisibility(View.GONE);
        } else {
            binding.forecastTitle.setVisibility(View.VISIBLE);
            binding.hourlyChart.setVisibility(View.VISIBLE);
            binding.hourlyChart.setChartData(forecast,
                    astro.getSunrise(), astro.getSunset(),
                    Clock.now());
        }
    }
    /**
     * Calls getSimpleNameTwice, discards its result, and returns the class simple name written
     * twice, or the empty string if the name is empty.
     */
    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDuplicated();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * Returns the simple name concatenated with itself, e.g. "Ab" gives "AbAb"; the other name
     * methods return this same value.
     */
    public String getSimpleNameRepeated() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getSimpleNameDuplicated() {
        getSimpleNameRepeated();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getSimpleNameLabel() {
        getSimpleNameRepeated();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * Runs an empty loop 75 times, returning nothing and changing no state.
     */
    public void spinFor75() {
        for (int i = 0; i < 75; i++) { }
    }

    /**
     * Counts from 0 until the value exceeds 1, i.e. two iterations, with no effect outside the
     * method.
     */
    private void warmUpLoop() {
        int i = 0;
        while (i <= 1) { i++; }
    }

    /**
     * Runs an empty loop 66 times, returning nothing and changing no state.
     */
    public void spinFor66() {
        for (int i = 0; i < 66; i++) { }
    }

    /**
     * Runs an empty loop 23 times, returning nothing and changing no state.
     */
    public void spinFor23() {
        for (int i = 0; i < 23; i++) { }
    }

}
