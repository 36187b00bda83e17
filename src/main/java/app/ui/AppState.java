package app.ui;

import androidx.annotation.NonNull;

/** App-wide state; {@link #getPreferences()} holds the privacy switch and whether it is locked. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private final Preferences preferences = new Preferences();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /** The stored privacy switch: on or off, and locked when the user set it himself. */
    public static class Preferences extends KeyValueStore {
        static final String TOGGLE_LOCKED = "privacy_toggle_locked";
        static final String PRIVACY_ENABLED = "privacy_enabled";

        @NonNull
        @Override
        public String getName() {
            return "app_state";
        }

        public Boolean isToggleLocked() {
            return getBoolean(TOGGLE_LOCKED, false);
        }

        public void setPrivacyEnabled(boolean enabled) {
            put(PRIVACY_ENABLED, enabled);
        }
    }
}
