/*
 * Formats TNC log lines as "method: message" and passes them to LogUtils2 under the caller's tag;
 * errors go through its error call together with the throwable.
 */
package app.ui;

/** Debug log lines of the TNC host-config code: "method: message [values]" under the caller's tag. */
public final class TncLogger {
    private TncLogger() {
    }

    public static void log(String tag, String method, String message) {
        LogUtils2.debugWithTag(tag, method + ": " + message);
    }

    public static void logValue(String tag, String method, String message, Object value) {
        LogUtils2.debugWithTag(tag, method + ": " + message + " " + value);
    }

    public static void logValues(String tag, String method, Object... values) {
        // Arrays.toString writes the values as a bracketed, comma-separated list; for example,
        // ("a", 1) gives "[a, 1]".
        LogUtils2.debugWithTag(tag, method + ": " + java.util.Arrays.toString(values));
    }

    public static void logError(String tag, String method, String message, Throwable error) {
        LogUtils2.logError(tag, method + ": " + message, error);
    }
}
