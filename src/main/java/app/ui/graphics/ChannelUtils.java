/*
 * Reads the manifest's meta-data through the package manager and compares the channel with a
 * wanted value.
 */
package app.ui.graphics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.common.core.support.util.AppUtils2;

/** The app's distribution channel: the manifest's {@code CHANNEL} meta-data, "" when there is none. */
public final class ChannelUtils {
    static final String META_KEY = "CHANNEL";

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.get returns any type: a numeric manifest value comes back as an Integer, e.g.
            // 7, and String.valueOf turns it into "7".
            Object channel = meta == null ? null : meta.get(META_KEY);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isChannel(String channel) {
        // Uses the application context, so no caller context is needed; a null argument gives
        // false.
        return getChannel(AppUtils2.getApplication()).equals(channel);
    }
}
