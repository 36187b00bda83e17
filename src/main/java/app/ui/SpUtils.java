/*
 * Reads and writes boolean flags in one private preferences file; a key that was never written
 * reads as false.
 */
package app.ui;

import android.content.Context;

/** Flags kept in the app's shared preferences. */
public final class SpUtils {
    private static final String PREFS = "sp_utils";

    private SpUtils() {
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
