/*
 * Build constants: a package name, a false debug flag and the release build type.
 */
package app.ui;

public final class CalendarConstants {
    public static final String PACKAGE_NAME = "com.haibin.calendarview";
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
