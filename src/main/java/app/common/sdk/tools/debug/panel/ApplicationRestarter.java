/*
 * Relaunches the app's launcher activity in a fresh task and finishes the calling activity, but
 * only after init has enabled it.
 */
package app.common.sdk.tools.debug.panel;

import android.app.Activity;
import android.content.Intent;

/** Restarts the app from its launcher screen (a debug action). */
public final class ApplicationRestarter {
    private static boolean enabled;

    private ApplicationRestarter() {
    }

    public static void init(Activity activity, boolean enable) {
        enabled = enable;
    }

    public static void restart(Activity activity) {
        // restart does nothing until init has been called with true.
        if (!enabled) {
            return;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            // NEW_TASK with CLEAR_TASK clears the existing task before the launcher activity
            // starts. With no launch intent, the caller only finishes.
            activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        activity.finish();
    }
}
