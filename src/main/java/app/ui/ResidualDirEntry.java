package app.ui;

/** A folder left behind by an app: its path relative to the storage root and the app it belonged to. */
public class ResidualDirEntry {
    public final AppInfo appInfo;
    private final String relativePath;

    public ResidualDirEntry(String appName, String relativePath) {
        this.appInfo = new AppInfo(appName);
        this.relativePath = relativePath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public static class AppInfo {
        public final String appName;

        public AppInfo(String appName) {
            this.appName = appName;
        }
    }
}
