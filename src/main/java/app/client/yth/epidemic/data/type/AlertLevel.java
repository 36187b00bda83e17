/*
 * Maps the two-character alert level code to a text colour (an ARGB int) and the resource id of an
 * icon background drawable. fromCode falls back to UNKNOWN for any code it does not know.
 */
package app.client.yth.epidemic.data.type;

import android.graphics.Color;

import com.androidweather.projects.coldwarm.R;

/** Weather alert levels: the code's digits 3–4 ("01" blue … "04" red), with their colours. */
public enum AlertLevel {
    BLUE("01", 0xFF1E88E5, R.drawable.alert_level_blue),
    YELLOW("02", 0xFFF9A825, R.drawable.alert_level_yellow),
    ORANGE("03", 0xFFEF6C00, R.drawable.alert_level_orange),
    RED("04", 0xFFD32F2F, R.drawable.alert_level_red),
    /**
     * UNKNOWN uses dark grey text and reuses the blue level's background drawable.
     */
    UNKNOWN("", Color.DKGRAY, R.drawable.alert_level_blue);

    private final String code;
    private final int textColor;
    private final int background;

    AlertLevel(String code, int textColor, int background) {
        this.code = code;
        this.textColor = textColor;
        this.background = background;
    }

    public static AlertLevel fromCode(String code) {
        for (AlertLevel level : values()) {
            // Calls equals on each constant's own code, so a null argument never throws and gives
            // UNKNOWN. For example, "03" gives ORANGE, while "3" gives UNKNOWN.
            if (level.code.equals(code)) {
                return level;
            }
        }
        return UNKNOWN;
    }

    public int getTextcolor() {
        return textColor;
    }

    /** The background drawable of the alert icon. */
    public int getBgid_bit() {
        return background;
    }
}
