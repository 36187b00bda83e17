package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import core.base.common.storage.cache.LocalStore;

/** Finds the app's services; {@link #getConfigStore()} gives the ad configs. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final ConfigStore configStore = new ConfigStore();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    /**
     * The ad configs by key. There is no config server in this app: the configs come from the app's
     * own local cache ({@link LocalStore}), as JSON. The callback gets code 0 and the config, or -1 and
     * why there is none.
     */
    public static final class ConfigStore {
        static final int NO_CONFIG = -1;

        private ConfigStore() {
        }

        /** The config of an {@link AdLoader3} key. */
        public void fetchAdConfig(Context context, String key, ResultCallback<NativeAdConfig> callback) {
            read(context, key, NativeAdConfig.class, callback);
        }

        /** The config of an {@link AdSequenceLoader} slot. */
        public void loadConfig(Context context, String slotId, ResultCallback<AdConfigResponse> callback) {
            read(context, slotId, AdConfigResponse.class, callback);
        }

        private <T> void read(Context context, String key, Class<T> type, ResultCallback<T> callback) {
            String json = LocalStore.getInstance(context).getCache().getString(key);
            if (TextUtils.isEmpty(json)) {
                callback.onCallback(NO_CONFIG, "no config for " + key, null);
                return;
            }
            try {
                callback.onCallback(0, "", new Gson().fromJson(json, type));
            } catch (JsonSyntaxException e) {
                callback.onCallback(NO_CONFIG, "bad config for " + key, null);
            }
        }
    }
}
