package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.common.core.support.util.AppUtils2;

/** A named key-value store kept in the application's SharedPreferences file {@link #getName()}. */
public abstract class KeyValueStore {

    @NonNull
    public abstract String getName();

    private SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
