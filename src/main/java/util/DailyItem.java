/*
 * Adapts one forecast day to DisplayItem. The night flag is fixed when the item is built: when
 * set, it picks the 20h–32h sky and the day's low temperature; otherwise it picks the 08h–20h sky
 * and the high.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.client.yth.epidemic.data.type.AqiLevel;
import app.epidemic.linkage.WeatherResponse;

/** A forecast day as a card shows it: day or night sky by the time of day, and the day's range. */
public class DailyItem implements DisplayItem {
    private final WeatherResponse.BeanDaily.BeanItem day;
    private final boolean night;

    public DailyItem(WeatherResponse.BeanDaily.BeanItem day, boolean night) {
        this.day = day;
        this.night = night;
    }

    @Override
    public String getTimeText() {
        // Formats the day's epoch-millisecond time as a short weekday name, then month/day, in the
        // device's default locale and time zone.
        return new SimpleDateFormat("EEE MM/dd", Locale.getDefault()).format(new Date(day.getTime()));
    }

    @Override
    public String getDescText() {
        return (night ? day.getSkycon_20h_32h() : day.getSkycon_08h_20h()).getText();
    }

    @Override
    public double getTemperature() {
        return night ? day.getTemperatureMin() : day.getTemperatureMax();
    }

    @Override
    public AqiLevel getAqiLevel() {
        return day.getAqiEnum();
    }

    @Override
    public String getWindText() {
        // A missing average wind direction yields empty text rather than a null dereference.
        return day.getDirection_avg() == null ? "" : day.getDirection_avg().getDesc();
    }

    @Override
    public long getPredictTime() {
        return day.getTime();
    }
}
