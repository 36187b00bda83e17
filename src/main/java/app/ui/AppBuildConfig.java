package app.ui;

public final class AppBuildConfig {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String COPYRIGHT = "版权所有@2022 示例企业";

    public static final boolean ENABLE_PUSH = true;
    public static final boolean ENABLE_STATS = true;
    public static final boolean ENABLE_CRASH_REPORT = true;
    public static final String PACKAGE_NAME = "com.androidweather.projects.coldwarm";
    public static final boolean DEBUG = false;

    public static final String FLAVOR = "1";
    public static final int VERSION_CODE = 30040800;
    public static final String VERSION_NAME = "3.4.8.0";

    public static final String BUILD_TYPE = "release";
    /**
     * IS_TEST is a String rather than a boolean, so callers compare text instead of testing it
     * directly.
     */
    public static final String IS_TEST = "false";
}
