/*
 * Keeps one process-wide CleanManager, so every caller shares the same clean-time preferences.
 */
package app.cleaner.module.feature.tools.speed.screen;

import android.content.Context;

/** The cleaner's shared state: the record of when each clean last ran. */
public class CleanManager {
    private static CleanManager instance;
    private final CleanTimePreferences cleanTimePreferences;

    private CleanManager(Context context) {
        cleanTimePreferences = new CleanTimePreferences(context);
    }

    public static synchronized CleanManager getInstance(Context context) {
        if (instance == null) {
            // Created lazily under the class lock, from the application context, so the static
            // field holds no activity.
            instance = new CleanManager(context.getApplicationContext());
        }
        return instance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTimePreferences;
    }
}
