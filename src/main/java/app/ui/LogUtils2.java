/*
 * Static logging front end over android.util.Log, gated by one static enabled flag. initDebugMode
 * sets that flag from the app's debuggable bit, or setEnabled sets it directly. Most message
 * helpers funnel into logPrintln, which drops output when disabled and swaps an empty tag for the
 * default. logError appends a stack trace to its message. The WithThrowable helpers go through
 * printLog instead, which calls a method on Log found by reflection and does not check the flag,
 * while wtf checks the flag before delegating to Log.wtf.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Method;
import java.text.MessageFormat;

public class LogUtils2 {

    private LogUtils2() {
    }

    private static final String TAG = "LogUtils";

    /**
     * Starts false, so logPrintln and wtf stay silent until initDebugMode or setEnabled turns it
     * on.
     */
    private static boolean enabled;

    /**
     * These values equal the android.util.Log priorities, so they pass straight to Log.println.
     */
    public static final int ERROR = 6;
    public static final int VERBOSE = 2;
    public static final int ASSERT = 7;
    public static final int INFO = 4;
    public static final int DEBUG = 3;
    public static final int WARN = 5;

    public static void debugMessage(final String msg) {
        logMessage(LogUtils2.DEBUG, msg);
    }

    /**
     * With no throwable, only msg is logged. With one, an empty msg gives the bare stack trace;
     * otherwise the message and the trace are joined by a newline, for example "save failed"
     * followed by the trace lines.
     */
    public static void logError(final String tag, final String msg, final Throwable tr) {
        if (tr != null) {
            final String stackTrace = getStackTrace(tr);
            if (StringUtils.isEmpty(msg)) {
                logPrintln(LogUtils2.ERROR, tag, stackTrace);
            } else {
                logPrintln(LogUtils2.ERROR, tag, MessageFormat.format("{0}\n{1}", msg, stackTrace));
            }
        } else {
            logPrintln(LogUtils2.ERROR, tag, msg);
        }
    }

    public static void assertMessage(final String msg) {
        logMessage(LogUtils2.ASSERT, msg);
    }

    public static void verboseWithThrowable(final String tag, final String msg, final Throwable tr) {
        printLog(LogUtils2.VERBOSE, tag, msg, tr);
    }

    public static void warnWithThrowable(final String tag, final String msg, final Throwable tr) {
        printLog(LogUtils2.WARN, tag, msg, tr);
    }

    public static void assertWithTag(final String tag, final String msg) {
        logPrintln(LogUtils2.ASSERT, tag, msg);
    }

    public static void logError(final Throwable tr) {
        logError(null, null, tr);
    }

    public static int wtfWithTag(final String tag, final String msg) {
        return wtf(tag, msg, null);
    }

    public static void infoMessage(final String msg) {
        logMessage(LogUtils2.INFO, msg);
    }

    public static void logMessage(final int priority, final String msg) {
        logPrintln(priority, null, msg);
    }

    public static void warnWithTag(final String tag, final String msg) {
        logPrintln(LogUtils2.WARN, tag, msg);
    }

    public static void assertWithThrowable(final String tag, final String msg, final Throwable tr) {
        printLog(LogUtils2.ASSERT, tag, msg, tr);
    }

    /**
     * The method printlns is looked up on Log by name on every call and invoked statically with 0
     * as its first int argument. Its Integer result is returned. Any failure, such as the method
     * not existing, goes to logError and yields -1. The enabled flag is not consulted here.
     */
    public static int printLog(final int priority, final String tag, final String msg, final Throwable tr) {
        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
            final Method printlnMethod = Log.class.getDeclaredMethod("printlns", int.class, int.class, String.class, String.class, Throwable.class);
            return (Integer) printlnMethod.invoke(null, 0, priority, tag, msg, tr);
        } catch (Exception e) {
            logError(e);
            return -1;
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static String getStackTrace(final Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static void infoWithThrowable(final String tag, final String msg, final Throwable tr) {
        printLog(LogUtils2.INFO, tag, msg, tr);
    }

    /**
     * A null or empty tag falls back to TAG, because StringUtils.isEmpty counts null as empty.
     */
    public static void logPrintln(final int prio, String tag, final String msg) {
        if (!LogUtils2.enabled) {
            return;
        }
        if (StringUtils.isEmpty(tag)) {
            tag = LogUtils2.TAG;
        }
        Log.println(prio, tag, msg);
    }

    public static void debugWithTag(final String tag, final String msg) {
        logPrintln(LogUtils2.DEBUG, tag, msg);
    }

    public static void infoWithTag(final String tag, final String msg) {
        logPrintln(LogUtils2.INFO, tag, msg);
    }

    public static int wtfThrowable(final String tag, final Throwable tr) {
        return wtf(tag, null, tr);
    }

    /**
     * Returns -1 when disabled and otherwise the Log.wtf result; unlike logPrintln, a null tag is
     * passed through as is.
     */
    public static int wtf(final String tag, final String msg, final Throwable tr) {
        if (!isEnabled()) {
            return -1;
        }
        return Log.wtf(tag, msg, tr);
    }

    /**
     * Logging is on only when the FLAG_DEBUGGABLE bit is set; any exception, such as one from a
     * null ctx, turns it off.
     */
    public static final void initDebugMode(final Context ctx) {
        try {
            boolean enabled = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            setEnabled(enabled);
        } catch (Exception e) {
            setEnabled(false);
        }
    }

    public static void debugWithThrowable(final String tag, final String msg, final Throwable tr) {
        printLog(LogUtils2.DEBUG, tag, msg, tr);
    }

    /**
     * Asks Log directly and ignores the enabled flag.
     */
    public static boolean isLoggable(final String tag, final int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void setEnabled(final boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Ends in logPrintln at ERROR priority with the default tag, since both tag and throwable are
     * null.
     */
    public static void errorMessage(final String msg) {
        errorWithTag(null, msg);
    }

    public static void errorWithTag(final String tag, final String msg) {
        logError(tag, msg, null);
    }

    public static void warnMessage(final String msg) {
        logMessage(LogUtils2.WARN, msg);
    }

    public static void verboseWithTag(final String tag, final String msg) {
        logPrintln(LogUtils2.VERBOSE, tag, msg);
    }

    public static void verboseMessage(final String msg) {
        logMessage(LogUtils2.VERBOSE, msg);
    }

    public static void errorThrowable(final String msg, final Throwable tr) {
        logError(null, msg, tr);
    }
}
