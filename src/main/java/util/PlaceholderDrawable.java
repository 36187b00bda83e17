package util;

import android.graphics.drawable.GradientDrawable;

/** The light rounded background of a label that has no colour of its own. */
public class PlaceholderDrawable extends GradientDrawable {
    public PlaceholderDrawable() {
        setColor(0x1F000000);
        setCornerRadius(24f);
    }
}
