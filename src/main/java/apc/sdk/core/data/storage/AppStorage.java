package apc.sdk.core.data.storage;

import android.content.Context;

import core.base.common.storage.cache.LocalStore;

/** The app's storage as the ad SDK code names it: its prefs are the app's local cache ({@link LocalStore}). */
public final class AppStorage {
    private final Context context;

    private AppStorage(Context context) {
        this.context = context;
    }

    public static AppStorage getInstance(Context context) {
        return new AppStorage(context);
    }

    public LocalStore.Cache getPrefs() {
        return LocalStore.getInstance(context).getCache();
    }
}
