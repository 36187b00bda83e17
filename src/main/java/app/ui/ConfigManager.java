/*
 * Gives the app one shared key-value store named app_config, through a single eagerly created
 * instance; callers reach it with getInstance().getStore().
 */
package app.ui;

import androidx.annotation.NonNull;

/** Holds the app's stored configuration (server secret, nonce, ...). */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final KeyValueStore store = new KeyValueStore() {
        @NonNull
        @Override
        public String getName() {
            return "app_config";
        }
    };

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public KeyValueStore getStore() {
        return store;
    }
}
