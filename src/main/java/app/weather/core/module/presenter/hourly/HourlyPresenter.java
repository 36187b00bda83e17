package app.weather.core.module.presenter.hourly;

import android.widget.TextView;

import com.androidweather.projects.coldwarm.R;

import util.DisplayItem;

/** Fills the head of a weather card: the temperature of the day it shows. */
public class HourlyPresenter {
    private final TextView temperature;

    public HourlyPresenter(android.view.View card) {
        temperature = card.findViewById(R.id.temperature_text);
    }

    public void bindItem(DisplayItem item) {
        temperature.setText(Math.round(item.getTemperature()) + "°");
    }
}
