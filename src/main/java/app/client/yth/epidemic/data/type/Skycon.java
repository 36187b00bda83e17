package app.client.yth.epidemic.data.type;

/** The weather server's sky condition codes, with the words shown for them. */
public enum Skycon {
    CLEAR_DAY("Clear"),
    CLEAR_NIGHT("Clear"),
    PARTLY_CLOUDY_DAY("Partly cloudy"),
    PARTLY_CLOUDY_NIGHT("Partly cloudy"),
    CLOUDY("Cloudy"),
    LIGHT_HAZE("Light haze"),
    MODERATE_HAZE("Haze"),
    HEAVY_HAZE("Heavy haze"),
    LIGHT_RAIN("Light rain"),
    MODERATE_RAIN("Rain"),
    HEAVY_RAIN("Heavy rain"),
    STORM_RAIN("Rainstorm"),
    FOG("Fog"),
    LIGHT_SNOW("Light snow"),
    MODERATE_SNOW("Snow"),
    HEAVY_SNOW("Heavy snow"),
    STORM_SNOW("Snowstorm"),
    DUST("Dust"),
    SAND("Sandstorm"),
    WIND("Windy"),
    UNKNOWN("");

    private final String text;

    Skycon(String text) {
        this.text = text;
    }

    /** The code as the server writes it. */
    public String getValue() {
        return this == UNKNOWN ? "" : name();
    }

    public String getText() {
        return text;
    }

    /** The forecast type of the condition: 1 rain, 2 snow, 0 anything else. */
    public int toForecastType() {
        switch (this) {
            case LIGHT_RAIN:
            case MODERATE_RAIN:
            case HEAVY_RAIN:
            case STORM_RAIN:
                return 1;
            case LIGHT_SNOW:
            case MODERATE_SNOW:
            case HEAVY_SNOW:
            case STORM_SNOW:
                return 2;
            default:
                return 0;
        }
    }

    /** The condition's icon. */
    public Logo getLogo() {
        return Logo.WEATHER;
    }

    /** An icon of a sky condition. */
    public enum Logo {
        WEATHER(com.androidweather.projects.coldwarm.R.drawable.ic_weather);

        private final int icon;

        Logo(int icon) {
            this.icon = icon;
        }

        /** The drawable resource. */
        public int toIcon() {
            return icon;
        }
    }

    /** The condition for a server code; UNKNOWN for an empty or unknown one. */
    public static Skycon fromValue(String value) {
        for (Skycon skycon : values()) {
            if (skycon != UNKNOWN && skycon.name().equals(value)) {
                return skycon;
            }
        }
        return UNKNOWN;
    }
}
