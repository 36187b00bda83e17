package app;

/** Tells whoever follows the content SDK's settings that a newer version was stored. */
public final class SettingStore {
    private static final SettingStore INSTANCE = new SettingStore();

    private SettingStore() {
    }

    public static SettingStore getInstance() {
        return INSTANCE;
    }

    public void notifyUpdate() {
        Logger.log("SettingStore", "settings updated");
    }
}
