package app.client.yth.epidemic.data.type;

import com.androidweather.projects.coldwarm.R;

/** Warning levels of a weather alert (code digits 3–4: 01 blue … 04 red): text colour and icon background. */
public enum AlertLevel {
    BLUE("01", 0xFF1E88E5, R.drawable.bg_alert_blue),
    YELLOW("02", 0xFFF9A825, R.drawable.bg_alert_yellow),
    ORANGE("03", 0xFFEF6C00, R.drawable.bg_alert_orange),
    RED("04", 0xFFE53935, R.drawable.bg_alert_red),
    UNKNOWN("", 0xFF616161, R.drawable.bg_alert_unknown);

    private final String code;
    private final int textcolor;
    private final int bgid_bit;

    AlertLevel(String code, int textcolor, int bgid_bit) {
        this.code = code;
        this.textcolor = textcolor;
        this.bgid_bit = bgid_bit;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public int getBgid_bit() {
        return bgid_bit;
    }

    public static AlertLevel fromCode(String code) {
        for (AlertLevel level : values()) {
            if (level != UNKNOWN && level.code.equals(code)) {
                return level;
            }
        }
        return UNKNOWN;
    }
}
