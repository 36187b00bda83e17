/*
 * Sends debug, info, warning and error messages to android.util.Log under the fixed tag "LogUtil";
 * verbose and trace calls drop their message.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.Nullable;

public class LogUtil {
    public static void debug(String msg) {
        Log.d("LogUtil", msg);
    }
    public static void warn(String msg, String tag) {
        // The second argument is appended to the text after a full-width colon and is not used as
        // the log tag.
        Log.w("LogUtil", msg + "：" + tag);
    }

    public static void error(String record, @Nullable Throwable throwable) {
        Log.e("LogUtil", record, throwable);
    }

    public static void verbose(String msg) {
        // Verbose output is disabled.
    }
    public static void info(String msg) {
        Log.i("LogUtil", msg);
    }
    public static void warnException(String msg, Throwable exception) {
        // A null exception is written as the text "null", and no stack trace is logged.
        Log.w("LogUtil", msg + "：" + (exception != null ? exception.toString() : "null"));
    }
    public static void trace(String msg) {
        // Trace output is disabled.
    }
}
