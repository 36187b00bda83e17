/*
 * Fixed logging settings: a log tag, debug off, the release build type, a version name and default
 * code 10001.
 */
package app.ui;

public final class LogConfig {
    public static final String LOG_TAG = "sdk.log.hm";
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.1";

    @Deprecated
    public static final String LOG_TAG_LEGACY = "sdk.log.hm";
    public static final int DEFAULT_CODE = 10001;
    public static final String DEFAULT_TEXT = "";
}
