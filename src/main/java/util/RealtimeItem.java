/*
 * Adapts current conditions to DisplayItem, labelled "Now". At night the sky text comes from
 * today's 20h–32h forecast, while temperature, air quality, wind and time always come from the
 * realtime reading.
 */
package util;

import app.client.yth.epidemic.data.type.AqiLevel;
import app.epidemic.linkage.WeatherResponse;

/** Today as a card shows it: the current weather, with today's forecast for the night sky. */
public class RealtimeItem implements DisplayItem {
    private final WeatherResponse.BeanRealtime realtime;
    private final WeatherResponse.BeanDaily.BeanItem today;
    private final boolean night;

    public RealtimeItem(WeatherResponse.BeanRealtime realtime, WeatherResponse.BeanDaily.BeanItem today, boolean night) {
        this.realtime = realtime;
        this.today = today;
        this.night = night;
    }

    @Override
    public String getTimeText() {
        return "Now";
    }

    @Override
    public String getDescText() {
        // Each object is dereferenced only on its own branch, so today is read only when night is
        // true.
        return night ? today.getSkycon_20h_32h().getText() : realtime.getSkycon().getText();
    }

    @Override
    public double getTemperature() {
        return realtime.getTemperature();
    }

    @Override
    public AqiLevel getAqiLevel() {
        return realtime.getAqiEnum();
    }

    @Override
    public String getWindText() {
        // Shows the wind level derived from the speed, or empty text when no speed was sent.
        return realtime.getSpeed() == null ? "" : realtime.getSpeed().getWindLevel();
    }

    @Override
    public long getPredictTime() {
        return realtime.getDate();
    }
}
