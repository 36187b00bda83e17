/*
 * Checks whether a given app package is installed by asking the PackageManager for its package
 * info, with two fixed package names checked through one helper.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the payment apps the web page hands payments to are installed. */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent; any installed version
            // counts.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
