package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.support.util.AppUtils2;

/** App-wide key/value store on the application's SharedPreferences. */
public final class PrefsStore {
    private static final String FILE_NAME = "prefs_store";

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
