/*
 * Checks runtime permissions by passing them unchanged to PermissionRequester, and cannot be
 * instantiated.
 */
package app.weather.main.module.permission.check.util;

import app.permission.request.PermissionRequester;

/** Whether runtime permissions are granted. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean areGranted(String... permissions) {
        return PermissionRequester.areAllGranted(permissions);
    }
}
