package app.client.yth.epidemic.data.type;

import com.androidweather.projects.coldwarm.R;

/** Weather alert types: the code's first two digits (national standard numbering). */
public enum AlertType {
    TYPHOON("01"), RAINSTORM("02"), SNOWSTORM("03"), COLD_WAVE("04"), GALE("05"), SANDSTORM("06"),
    HEAT_WAVE("07"), DROUGHT("08"), LIGHTNING("09"), HAIL("10"), FROST("11"), HEAVY_FOG("12"), HAZE("13"),
    ROAD_ICING("14"), FOREST_FIRE("15"), THUNDERSTORM_GALE("16"), UNKNOWN("");

    private final String code;

    AlertType(String code) {
        this.code = code;
    }

    public static AlertType fromCode(String code) {
        for (AlertType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /** The alert icon (one for every type). */
    public int getLogo() {
        return R.drawable.ic_alert;
    }
}
