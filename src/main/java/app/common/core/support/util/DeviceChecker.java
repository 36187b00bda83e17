package app.common.core.support.util;

import android.os.Build;

/** Whether this device can run the app's optional features. */
public final class DeviceChecker {
    private DeviceChecker() {
    }

    /** Runtime permissions and usage access need Android 6 or later. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
