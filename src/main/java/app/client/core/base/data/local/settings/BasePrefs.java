/*
 * Base for settings stores that share one file named settings. Each subclass supplies a prefix
 * that key() puts in front of every key, so two kinds can use the same short key without clashing.
 * Ints and longs go through the parent's put and get with the prefixed key. Strings and booleans
 * are written and read directly on the preferences object, with apply writing in the background.
 */
package app.client.core.base.data.local.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import ui.BasePreferences;

/** Settings of one kind: every key is stored with the subclass's prefix, in the app's settings file. */
public abstract class BasePrefs extends BasePreferences {
    public BasePrefs(Context context) {
        super(context);
    }

    @NonNull
    public abstract String getKeyPrefix();

    @NonNull
    @Override
    public String preferencesName() {
        return "settings";
    }

    /**
     * For example, prefix "clean_" and key "time" are stored under "clean_time".
     */
    private String key(String key) {
        return getKeyPrefix() + key;
    }

    public void putInt(String key, int value) {
        put(key(key), value);
    }

    public void putLong(String key, long value) {
        put(key(key), value);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key(key), value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key(key), value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Callers pass the unprefixed key; the prefix is added here before the parent's lookup.
        return super.getInt(key(key), defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return super.getLong(key(key), defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key(key), defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key(key), defaultValue);
    }

    /** The text under the key, or "" when none is stored. */
    public String getText(String key) {
        // Goes through getString, so the key is prefixed exactly once.
        return getString(key, "");
    }
}
