/*
 * Keeps one lazily created instance per process whose Store reads and writes boolean flags in the
 * private preferences file unlocked_contents. A key absent from the file counts as locked;
 * unlock() writes true through apply(), so the change is seen in memory at once and reaches disk
 * later.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers which locked contents (by key) the user has unlocked, for instance by watching a reward ad. */
public final class UnlockManager {
    private static UnlockManager instance;

    private final Store store;

    private UnlockManager(Context context) {
        store = new Store(context.getSharedPreferences("unlocked_contents", Context.MODE_PRIVATE));
    }

    public static synchronized UnlockManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no Activity.
            instance = new UnlockManager(context.getApplicationContext());
        }
        return instance;
    }

    public Store getStore() {
        return store;
    }

    /** The unlocked keys. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isUnlocked(String key) {
            return preferences.getBoolean(key, false);
        }

        public void unlock(String key) {
            preferences.edit().putBoolean(key, true).apply();
        }
    }
}
