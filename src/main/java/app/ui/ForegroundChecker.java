package app.ui;

import com.app.core.lifecycle.AppContextHolder;

/**
 * Foreground state of the app from the activity tracker, and whether the process start or the last
 * return to the foreground happened within {@link #RECENT_MILLIS}.
 */
public final class ForegroundChecker {
    static final long RECENT_MILLIS = 30_000L;

    private ForegroundChecker() {
    }

    public static boolean isForeground() {
        return AppContextHolder.getInstance().isForeground();
    }

    public static boolean isRecentlyLaunched() {
        return isRecent(AppContextHolder.getInstance().getLaunchTime());
    }

    public static boolean isRecentlyForegrounded() {
        return isRecent(AppContextHolder.getInstance().getForegroundTime());
    }

    private static boolean isRecent(long time) {
        return time > 0 && System.currentTimeMillis() - time < RECENT_MILLIS;
    }
}
