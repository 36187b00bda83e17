package app.client.yth.epidemic.data.type;

/** Air quality bands of the Chinese AQI (HJ 633), with their names and colours. */
public enum AqiLevel {
    EXCELLENT(50, "Excellent", 0xFF00C853),
    GOOD(100, "Good", 0xFFF9A825),
    LIGHT(150, "Light pollution", 0xFFFF7E00),
    MODERATE(200, "Moderate pollution", 0xFFE53935),
    HEAVY(300, "Heavy pollution", 0xFF99004C),
    SEVERE(Integer.MAX_VALUE, "Severe pollution", 0xFF7E0023);

    private final int max;
    private final String names;
    private final int color;

    AqiLevel(int max, String names, int color) {
        this.max = max;
        this.names = names;
        this.color = color;
    }

    public String getNames() {
        return names;
    }

    public int getColor() {
        return color;
    }

    /** The band an AQI value falls in; a missing value counts as 0. */
    public static AqiLevel fromValue(Double value) {
        double v = value == null ? 0 : value;
        for (AqiLevel level : values()) {
            if (v <= level.max) {
                return level;
            }
        }
        return SEVERE;
    }
}
