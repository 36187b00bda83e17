package app.library.sdk.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 90109;
    public static final String VERSION_NAME = "V9.1.9-beta";
    public static final String FLAVOR = "";
    @Deprecated
    public static final String LEGACY_TRACK_KEY = "sdk.track.hm";
    public static final String TRACK_KEY = "sdk.track.hm";


    public void prepareSession() {
        int idx = 0;
        while (idx < 38) { idx++; }
        pauseLong();
    }

    public String buildTagC() {
        buildTagD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String buildTagD() {
        pauseMedium();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseMedium() {
        int idx = 0;
        while (idx < 64) { idx++; }
    }

    public void pauseLong() {
        int idx = 0;
        while (idx < 39) { idx++; }
    }
}
