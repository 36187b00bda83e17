package app.ui;

import app.common.core.support.util.AppUtils2;

/** Tells whether the app's key-value stores ({@link KeyValueStore}) can be opened yet: they need the application. */
public final class FileCacheLoader {
    private FileCacheLoader() {
    }

    public static boolean isInstalled() {
        return AppUtils2.getApplication() != null;
    }
}
