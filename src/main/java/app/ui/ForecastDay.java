package app.ui;

/** One day of the 15-day forecast: its date, weather code (1 rain, 2 snow, other values neither) and temperature range. */
public class ForecastDay {
    private final long dateMillis;
    private final int weatherCode;
    private final String lowTemp;
    private final String highTemp;

    public ForecastDay(long dateMillis, int weatherCode, String lowTemp, String highTemp) {
        this.dateMillis = dateMillis;
        this.weatherCode = weatherCode;
        this.lowTemp = lowTemp;
        this.highTemp = highTemp;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public String getLowTemp() {
        return lowTemp;
    }

    public String getHighTemp() {
        return highTemp;
    }
}
