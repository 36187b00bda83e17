package app.core.module.settings;

/** Holds the user's settings. */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private final Config config = new Config();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The settings values. */
    public static final class Config {
        /** The settings switch. */
        public boolean enabled;
    }
}
