package app.main.module.core.settings;

/** The user's settings for the main page's actions: whether they may run (on until turned off). */
public class Settings {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
