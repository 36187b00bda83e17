/*
 * Static helper that returns the package name of whatever Context it is given.
 */
package app.base.client.feature.util.graphics.tools.helper;

import android.content.Context;

/** Facts about the app. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
