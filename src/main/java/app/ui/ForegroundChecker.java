package app.ui;

import app.common.core.support.util.AppUtils2;

/** Whether the app is in the foreground. */
public final class ForegroundChecker {
    private ForegroundChecker() {
    }

    public static boolean isForeground() {
        return AppUtils2.isAppForeground();
    }
}
