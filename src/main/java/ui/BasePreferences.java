/*
 * Gives subclasses int and long access to one private SharedPreferences file whose name they
 * supply. The file is opened on first use, and writes go through apply, so put returns before the
 * value reaches disk.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/** Values kept in one preferences file, named by the subclass. */
public abstract class BasePreferences {
    private final Context context;
    private SharedPreferences preferences;

    public BasePreferences(Context context) {
        // The application context keeps this holder from retaining an activity.
        this.context = context.getApplicationContext();
    }

    @NonNull
    public abstract String preferencesName();

    protected SharedPreferences preferences() {
        // preferencesName is first called here rather than in the constructor, so a subclass's own
        // fields are already set by then.
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferencesName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }
}
