/*
 * A static log facade under the tag "Logger2". Each level method formats its text with format and
 * writes it to android.util.Log, and the short and *Args names only forward to their level.
 */
package app.ui;

import android.util.Log;

import java.text.MessageFormat;

/** Log facade of the ad steps: each call formats its message with {@link MessageFormat} and its arguments. */
public final class AdStepLogger {
    private static final String TAG = "Logger2";

    private AdStepLogger() {
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is used exactly as given, so braces and apostrophes stay
        // literal. With arguments, MessageFormat rules apply: ("load {0} in {1} ms", "splash",
        // 1200) gives "load splash in 1,200 ms" in an English locale, and a single quote starts
        // quoted text.
        return args.length == 0 ? message : MessageFormat.format(message, args);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        debug(message, args);
    }

    public static void debugArgs(String message, Object... args) {
        debug(message, args);
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void infoArgs(String message, Object... args) {
        info(message, args);
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        error(message, args);
    }

    public static void log(String message) {
        // Passes no arguments, so the message is never parsed by MessageFormat.
        debug(message);
    }
}
