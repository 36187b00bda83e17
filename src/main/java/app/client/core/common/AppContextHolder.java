package app.client.core.common;

import app.ui.AppConfig;

/** App-wide ad state: ads are off when the app's master switch is off. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public boolean isAdDisabled() {
        return !AppConfig.PrefFlags.isMasterEnabled();
    }
}
