package common;

/** A folder that an app keeps on shared storage, as the app-dir database lists it. */
public class AppDirEntry {
    public final Info info;

    public AppDirEntry(Info info) {
        this.info = info;
    }

    /** The folder's path relative to the storage root, with one leading slash. */
    public String getDirPath() {
        return info.path.startsWith("/") ? info.path : "/" + info.path;
    }

    public static class Info {
        public final String packageName;
        public final String appName;
        public final String path;

        public Info(String packageName, String appName, String path) {
            this.packageName = packageName;
            this.appName = appName;
            this.path = path;
        }
    }
}
