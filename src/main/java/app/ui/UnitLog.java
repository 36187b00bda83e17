/*
 * Thin wrappers around android.util.Log that write under one decoded TAG, at info level except for
 * the two error methods. Several methods fill a decoded MessageFormat pattern with type, unit id
 * and message. The target variants add an ObjectDescriber description as a fourth argument.
 */
package app.ui;

import android.util.Log;

import app.base.client.feature.util.graphics.tools.helper.ObjectDescriber;

import java.text.MessageFormat;

public class UnitLog {
    public final static String TAG = LogStrings.decode("");
    public static void logWithTarget(Object target, String type, String unitId, String msg) {
        Log.i(TAG, MessageFormat.format(
                LogStrings.decode(""),
                type, unitId, msg, ObjectDescriber.describe(target)
        ));
    }
    public static void logInfo(String type, String unitId, String msg) {
        Log.i(TAG, MessageFormat.format(
                LogStrings.decode(""),
                type, unitId, msg
        ));
    }
    public static void logTargetInfo(Object target, String type, String unitId, String msg) {
        Log.i(TAG, MessageFormat.format(
                LogStrings.decode(""),
                type, unitId, msg, ObjectDescriber.describe(target)
        ));
    }

    public static void logMessage(String type, String unitId, String msg) {
        Log.i(TAG, MessageFormat.format(
                LogStrings.decode(""),
                type, unitId, msg
        ));
    }

    /**
     * MessageFormat treats single quotes and braces in the pattern specially, so literal
     * apostrophes must be doubled or they drop out of the output.
     */
    public static final void logFormattedError(String log, Object... objs) {
        logError(MessageFormat.format(log, objs));
    }

    public static final void logError(String message) {
        Log.e(TAG, message);
    }

    public static final void logInfoText(String message) {
        Log.i(TAG, message);
    }

    public static final void logFormattedInfo(String log, Object... objs) {
        logInfoText(MessageFormat.format(log, objs));
    }
}
