/*
 * Carries one snapshot of the current weather's detail values as ready-made display strings.
 * Everything is fixed in the constructor, and the getters only hand the strings back, with no
 * parsing, unit conversion or null handling, so formatting must happen before construction.
 */
package ui;

/** The current weather's detail values, each as the text a card shows. */
public class RealtimeInfo {
    private final String feelsLike;
    private final String windDirection;
    private final String humidity;
    private final String pressure;
    private final String visibility;
    private final String cloudiness;

    /**
     * The arguments are positional and all Strings, so swapping two of them still compiles;
     * callers must keep the order of the parameter names.
     */
    public RealtimeInfo(String feelsLike, String windDirection, String humidity, String pressure, String visibility, String cloudiness) {
        this.feelsLike = feelsLike;
        this.windDirection = windDirection;
        this.humidity = humidity;
        this.pressure = pressure;
        this.visibility = visibility;
        this.cloudiness = cloudiness;
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getCloudiness() {
        return cloudiness;
    }
}
