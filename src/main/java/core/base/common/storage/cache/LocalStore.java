/*
 * Keeps a process-wide string cache in the private SharedPreferences file "local_cache".
 * getInstance creates the single LocalStore on first use. Callers read and write through its
 * Cache, which returns null for missing keys and saves writes asynchronously through apply.
 */
package core.base.common.storage.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's local cache: strings by key, kept in a SharedPreferences file. */
public final class LocalStore {
    private static final String FILE = "local_cache";
    private static LocalStore instance;

    private final Cache cache;

    private LocalStore(Context context) {
        // Uses the application context, so the singleton does not keep a passed-in activity alive.
        cache = new Cache(context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }

    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStore(context);
        }
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    /** The cached strings; a missing key reads as null. */
    public static final class Cache {
        private final SharedPreferences prefs;

        Cache(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key) {
            return prefs.getString(key, null);
        }

        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
