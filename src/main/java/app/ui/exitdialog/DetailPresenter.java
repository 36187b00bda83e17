package app.ui.exitdialog;

import android.view.View;
import android.widget.TextView;

import com.androidweather.projects.coldwarm.R;

import app.epidemic.linkage.WeatherResponse;

/** Fills the detail line of a weather card: what it feels like now, or the day's temperature range. */
public class DetailPresenter {
    private final TextView detail;

    public DetailPresenter(View card) {
        detail = card.findViewById(R.id.detail_text);
    }

    public void bindRealtime(WeatherResponse.BeanRealtime realtime) {
        detail.setText(detail.getResources().getString(R.string.weather_feels_like, realtime.getTemperatureApparent()));
    }

    public void bindDaily(WeatherResponse.BeanDaily.BeanItem day) {
        detail.setText(detail.getResources().getString(R.string.weather_day_range, day.getTemperatureMin(), day.getTemperatureMax()));
    }
}
