package app.calendar.main.config;

import java.util.HashMap;
import java.util.Map;

/** Constants of the calendar server's data. */
public final class ApiConstants {
    /** The dial angle of each direction the luck data names, clockwise from north. */
    public static final Map<String, Float> godAngles = new HashMap<>();

    static {
        String[] directions = {"North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest"};
        for (int i = 0; i < directions.length; i++) {
            godAngles.put(directions[i], i * 45f);
        }
    }

    private ApiConstants() {
    }
}
