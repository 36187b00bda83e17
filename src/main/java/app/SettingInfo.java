package app;

/** The version the server gives its settings. */
public class SettingInfo {
    private final int versionNumber;

    public SettingInfo(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public int getVersionNumber() {
        return versionNumber;
    }
}
