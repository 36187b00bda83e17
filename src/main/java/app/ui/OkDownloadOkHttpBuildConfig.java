/*
 * Compile-time constants for the OkHttp connection module; the deprecated and the current package
 * name hold the same value.
 */
package app.ui;

public final class OkDownloadOkHttpBuildConfig {
    @Deprecated
    public static final String DEPRECATED_OKHTTP_PACKAGE = "com.liulishuo.okdownload.connection.okhttp";
    public static final String OKHTTP_CONNECTION_PACKAGE = "com.liulishuo.okdownload.connection.okhttp";
    public static final String EMPTY_STRING = "";
    public static final String PLACEHOLDER_STRING = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int UNSET_VERSION_CODE = -1;
}
