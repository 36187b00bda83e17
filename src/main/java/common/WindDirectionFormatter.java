package common;

/** Names the compass direction (eight sectors of 45°) that a wind bearing in degrees comes from. */
public final class WindDirectionFormatter {
    private static final String[] NAMES = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private WindDirectionFormatter() {
    }

    public static String format(double degrees) {
        double d = ((degrees % 360) + 360) % 360;
        return NAMES[(int) Math.round(d / 45) % 8];
    }
}
