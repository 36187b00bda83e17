package app.ui;

import androidx.annotation.NonNull;

/** App-wide state; its preferences hold the privacy switch and whether the user may change it. */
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

    /** The stored privacy switch. */
    public static class Preferences extends KeyValueStore {
        public static final String KEY_TOGGLE_LOCKED = "privacy_toggle_locked";
        public static final String KEY_PRIVACY_ENABLED = "privacy_enabled";

        @NonNull
        @Override
        public String getName() {
            return "app_state";
        }

        /** Whether the privacy switch is locked against changes. */
        public Boolean isToggleLocked() {
            return getBoolean(KEY_TOGGLE_LOCKED, false);
        }

        public void setPrivacyEnabled(boolean enabled) {
            put(KEY_PRIVACY_ENABLED, enabled);
        }
    }
}
