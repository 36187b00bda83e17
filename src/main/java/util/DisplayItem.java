package util;

import app.client.yth.epidemic.data.type.AqiLevel;

/** What a weather card shows for one day: its label, sky, temperature, air quality and wind. */
public interface DisplayItem {
    String getTimeText();

    String getDescText();

    double getTemperature();

    AqiLevel getAqiLevel();

    String getWindText();

    /** The time the values are forecast for; the hourly chart starts at its hour. */
    long getPredictTime();
}
