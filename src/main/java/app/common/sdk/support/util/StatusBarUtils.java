package app.common.sdk.support.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Status bar look per page. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return BarUtils.getStatusBarHeight();
    }

    /** Dark icons on a light page, light icons on a dark page. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
