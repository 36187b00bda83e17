/*
 * Holds one process-wide set of shared components, created with double-checked locking on the
 * volatile instance. The store and user settings are built with the instance. The PrefsStore and
 * ServiceClient are built up front only when FileCacheLoader.isInstalled() is true; otherwise they
 * are built on the first getEngine or getClient call.
 */
package app.ui;

import app.sdk.core.context.AppContextHolder;
import app.sdk.core.service.remote.client.ServiceClient;
import app.sdk.core.data.storage.local.cache.ComponentStore;

public class AppComponents {
    private static volatile AppComponents instance;

    private final ComponentStore store = new ComponentStore();
    private ServiceClient client;
    private PrefsStore engine;
    private final UserSettings userSettings = new UserSettings();

    private AppComponents() {
        // Any Throwable here is printed and swallowed, which leaves engine and client null so that
        // the synchronized getters build them later.
        try {
            if (FileCacheLoader.isInstalled()) {
                engine = new PrefsStore();
                client = new ServiceClient(AppContextHolder.getContext());
            }
        }catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static AppComponents getInstance() {
        if (instance == null) {
            synchronized (AppComponents.class) {
                if (instance == null) {
                    instance = new AppComponents();
                }
            }
        }
        return instance;
    }

    private void initClient() {
        client = new ServiceClient(AppContextHolder.getContext());
    }

    private void initEngine() {
        engine = new PrefsStore();
    }

    public ComponentStore getStore() {
        return store;
    }

    /**
     * Synchronized so that two threads cannot both see null and each build a separate client.
     */
    public synchronized ServiceClient getClient() {
        if (client == null) {
            initClient();
        }
        return client;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public synchronized PrefsStore getEngine() {
        if (engine == null) {
            initEngine();
        }
        return engine;
    }
}
