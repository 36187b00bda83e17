package app.ui;

import android.content.res.Resources;

/** Screen size and px/dp conversion from the system display metrics. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px, rounded. */
    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen width in px (same as {@link #getScreenWidth()}). */
    public static int getScreenWidthPx() {
        return getScreenWidth();
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp to px, rounded. */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The device's model name. */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /** The device's brand name. */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }
}
