/*
 * Static logging facade for the content SDK code: each variant forwards to LogUtils2, the debug
 * and info ones to debugWithTag and the error ones to logError along with the throwable.
 */
package app.ui;

/** Tagged log lines of the content SDK's ad and bridge code, through {@link LogUtils2} (debug builds only). */
public final class ContentSdkLogger {
    private static final String TAG = "AdLogger2";

    private ContentSdkLogger() {
    }

    public static void debug(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    /**
     * The one variant without a tag parameter; it logs under AdLogger2.
     */
    public static void log(String message) {
        LogUtils2.debugWithTag(TAG, message);
    }

    public static void error(String tag, String message, Throwable error) {
        LogUtils2.logError(tag, message, error);
    }

    public static void log(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    public static void d(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    public static void logDebug(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    /**
     * Info messages go out at debug level too, through debugWithTag.
     */
    public static void logInfo(String tag, String message) {
        LogUtils2.debugWithTag(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        LogUtils2.logError(tag, message, error);
    }
}
