/*
 * Checks usage access through AppOpsManager for this app's own uid and package, and opens the
 * system screen where the user grants it.
 */
package app.weather.main.module.ui.tab.badge.view;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/** Usage access: a permission that only the system settings page can grant. */
public final class SpecialPermissions {
    private SpecialPermissions() {
    }

    public static boolean isGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted, so a default or ignored mode reads as not granted.
        // checkOpNoThrow returns a mode rather than throwing.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static void openSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
