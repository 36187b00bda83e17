package app.ui;

import android.app.Activity;

import com.app.core.lifecycle.AppContextHolder;

import app.common.core.support.util.ThreadUtils;

/** Main-thread posting and the top-activity check. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Runs the task on the main thread after the delay. */
    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.runOnMainThreadDelayed(task, delayMillis);
    }

    public static boolean isTopActivity(Activity activity) {
        return activity != null && AppContextHolder.getInstance().getTopActivity() == activity;
    }
}
