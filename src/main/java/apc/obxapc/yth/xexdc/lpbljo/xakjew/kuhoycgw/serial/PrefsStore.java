package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.support.util.AppUtils2;

/**
 * App-wide key/value store on the application's SharedPreferences. Each value type has its own
 * file, so one key may hold a flag and a time side by side.
 */
public final class PrefsStore {
    private static final String BOOLEANS = "prefs_store_boolean";
    private static final String LONGS = "prefs_store_long";
    private static final String INTS = "prefs_store_int";
    private static final String STRINGS = "prefs_store_string";

    private PrefsStore() {
    }

    private static SharedPreferences prefs(String file) {
        return AppUtils2.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs(BOOLEANS).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs(BOOLEANS).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs(LONGS).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs(LONGS).edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs(INTS).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs(INTS).edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs(STRINGS).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs(STRINGS).edit().putString(key, value).apply();
    }
}
