package app.client.yth.epidemic.data.type;

/** Air quality levels by AQI value (China's scale: 50, 100, 150, 200, 300). */
public enum AqiLevel {
    EXCELLENT(50), GOOD(100), LIGHT(150), MODERATE(200), HEAVY(300), SEVERE(Double.MAX_VALUE), UNKNOWN(0);

    private final double upTo;

    AqiLevel(double upTo) {
        this.upTo = upTo;
    }

    public static AqiLevel fromValue(Double value) {
        if (value == null) {
            return UNKNOWN;
        }
        for (AqiLevel level : values()) {
            if (value <= level.upTo) {
                return level;
            }
        }
        return UNKNOWN;
    }
}
