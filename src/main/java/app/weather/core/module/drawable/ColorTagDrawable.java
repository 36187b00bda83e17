package app.weather.core.module.drawable;

import android.graphics.drawable.GradientDrawable;

/** A rounded tag filled with one colour (an air-quality level's). */
public class ColorTagDrawable extends GradientDrawable {
    public ColorTagDrawable(int color) {
        setColor(color);
        setCornerRadius(24f);
    }
}
