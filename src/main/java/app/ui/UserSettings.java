package app.ui;

import androidx.annotation.NonNull;

/** The user's stored settings: whether the app's install source was reported, and which installer it was. */
public class UserSettings extends KeyValueStore {
    static final String INSTALL_SOURCE_REPORTED = "install_source_reported";
    static final String INSTALLER = "installer";

    @NonNull
    @Override
    public String getName() {
        return "user_settings";
    }

    public Boolean isInstallSourceReported() {
        return getBoolean(INSTALL_SOURCE_REPORTED, false);
    }

    public void setInstallSource(boolean reported, String installer) {
        put(INSTALL_SOURCE_REPORTED, reported);
        put(INSTALLER, installer);
    }
}
