package app.core.module.settings;

/** The app's settings; {@link Config#enabled} is the personalised-content switch (off until set). */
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
    public static class Config {
        public boolean enabled;
    }
}
