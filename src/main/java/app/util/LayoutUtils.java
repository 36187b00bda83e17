package app.util;

import android.content.res.Resources;
import android.view.View;

/** Status-bar sizes for pages drawn under the status bar. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Height of the status bar in px, 0 when the platform has none. */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }

    /** Adds (or removes) top padding of the status bar's height, keeping the other paddings. */
    public static void setStatusBarPadding(View view, boolean add) {
        view.setPadding(view.getPaddingLeft(), add ? getStatusBarHeight() : 0, view.getPaddingRight(), view.getPaddingBottom());
    }
}
