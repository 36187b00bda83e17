package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.support.util.AppUtils2;
import app.ui.graphics.GsonProvider;

/** App-wide objects kept between runs as JSON (such as the located city), in a preferences file of their own. */
public final class DataStore {
    private DataStore() {
    }

    private static SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        prefs().edit().putString(key, GsonProvider.get().toJson(value)).apply();
    }

    /** The object stored under {@code key}, or null when there is none. */
    public static <T> T get(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GsonProvider.get().fromJson(json, type);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
