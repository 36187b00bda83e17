package app.client.yth.epidemic.data.type;

/** The weather server's sky condition codes, with their words. */
public enum Skycon {
    CLEAR_DAY("Clear"), CLEAR_NIGHT("Clear"), PARTLY_CLOUDY_DAY("Partly cloudy"), PARTLY_CLOUDY_NIGHT("Partly cloudy"),
    CLOUDY("Cloudy"), LIGHT_HAZE("Light haze"), MODERATE_HAZE("Moderate haze"), HEAVY_HAZE("Heavy haze"),
    LIGHT_RAIN("Light rain"), MODERATE_RAIN("Moderate rain"), HEAVY_RAIN("Heavy rain"), STORM_RAIN("Rainstorm"),
    FOG("Fog"), LIGHT_SNOW("Light snow"), MODERATE_SNOW("Moderate snow"), HEAVY_SNOW("Heavy snow"),
    STORM_SNOW("Snowstorm"), DUST("Dust"), SAND("Sandstorm"), WIND("Windy"), UNKNOWN("");

    private final String text;

    Skycon(String text) {
        this.text = text;
    }

    /** The server's code of the condition. */
    public String getValue() {
        return name();
    }

    public String getText() {
        return text;
    }

    /** The condition of a server code; UNKNOWN for a code it doesn't know. */
    public static Skycon fromValue(String value) {
        for (Skycon skycon : values()) {
            if (skycon.name().equals(value)) {
                return skycon;
            }
        }
        return UNKNOWN;
    }
}
