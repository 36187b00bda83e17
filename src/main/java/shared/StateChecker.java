package shared;

import app.common.core.support.util.AppUtils2;
import app.weather.main.module.ui.tab.badge.view.SpecialPermissions;

/** Whether the special permission that pending work waits for has been granted. */
public final class StateChecker {
    private StateChecker() {
    }

    public static boolean isReady() {
        return SpecialPermissions.isGranted(AppUtils2.getApplication());
    }
}
