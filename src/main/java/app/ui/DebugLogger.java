package app.ui;

import java.text.MessageFormat;

/** Short static logging calls; the lines go through {@link LogUtils2}, so they show in debug builds only. */
public final class DebugLogger {
    private DebugLogger() {
    }

    /** Logs a message; with arguments it is a {@link MessageFormat} pattern. */
    public static void log(String message, Object... args) {
        LogUtils2.debugMessage(args.length == 0 ? message : MessageFormat.format(message, args));
    }

    public static void info(String message) {
        LogUtils2.infoMessage(message);
    }

    public static void warn(String message) {
        LogUtils2.warnMessage(message);
    }

    public static void error(String message) {
        LogUtils2.errorMessage(message);
    }

    public static void e(String tag, String message) {
        LogUtils2.errorWithTag(tag, message);
    }

    public static void i(String tag, String message) {
        LogUtils2.infoWithTag(tag, message);
    }
}
