package cleaner.core.sdk.anim.clean.common.utils;

import android.app.Activity;

/** Size of the screen a cleaner page shows on. */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    /** The width of the activity's display, in px. */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
