/*
 * Reacts to consent state changes by storing a privacy flag that is the opposite of the settings
 * config's enabled value, unless preferences report the toggle as locked.
 */
package app.ui;

import app.core.module.settings.SettingsManager;

public class PrivacyToggleListener implements ConsentListener {

    public PrivacyToggleListener() {
    }

    @Override
    public void onStateChanged(boolean enabled) {
        // Boolean.TRUE.equals treats a null lock value as unlocked.
        boolean asBoolean = Boolean.TRUE.equals(AppState.getInstance().getPreferences().isToggleLocked());
        if (asBoolean) {
            DebugLogger.log(Labels.get(""));
            return;
        }
        // For example, a config with enabled true stores privacyEnabled as false.
        boolean inverted = !SettingsManager.getInstance().getConfig().enabled;
        AppState.getInstance().getPreferences().setPrivacyEnabled(inverted);
    }

    @Override
    public void onDestroy() {

    }
}
