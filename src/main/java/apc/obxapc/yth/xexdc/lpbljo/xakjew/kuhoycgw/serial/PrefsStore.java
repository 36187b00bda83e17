package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.support.util.AppUtils2;
import app.ui.graphics.GsonProvider;

/**
 * App-wide key/value store on the application's SharedPreferences. Each value type has its own
 * file, so one key may hold a flag and a time side by side.
 */
public final class PrefsStore {
    private static final String BOOLEANS = "prefs_store_boolean";
    private static final String LONGS = "prefs_store_long";
    private static final String OBJECTS = "prefs_store_object";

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

    /** The object stored as JSON under {@code key}, or null when there is none. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = prefs(OBJECTS).getString(key, null);
        return json == null ? null : GsonProvider.get().fromJson(json, type);
    }

    public static void putObject(String key, Object value) {
        prefs(OBJECTS).edit().putString(key, GsonProvider.get().toJson(value)).apply();
    }
}
