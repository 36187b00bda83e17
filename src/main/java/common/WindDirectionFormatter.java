package common;

/** Names the direction of a wind from its angle in degrees (0 = from the north, clockwise). */
public final class WindDirectionFormatter {
    private static final String[] NAMES = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private WindDirectionFormatter() {
    }

    public static String format(double degrees) {
        int sector = (int) Math.round(((degrees % 360) + 360) % 360 / 45.0) % 8;
        return NAMES[sector] + " wind";
    }
}
