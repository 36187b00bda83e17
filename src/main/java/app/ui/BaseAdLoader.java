package app.ui;

import app.common.core.support.util.ThreadUtils;

/**
 * Base of the ad listener wrappers: knows the ad kind (tag) and unit, logs through {@link UnitLog}, and
 * relays an SDK event to the caller's listener on the main thread.
 */
public class BaseAdLoader {
    private final String tag;
    private final String unitId;

    public BaseAdLoader(String tag, String unitId) {
        this.tag = tag;
        this.unitId = unitId;
    }

    protected void logInfo(String message) {
        UnitLog.logInfo(tag, unitId, message);
    }

    protected void logError(String message) {
        UnitLog.logFormattedError("{0} {1}: {2}", tag, unitId, message);
    }

    /** Logs the event, then runs the call on the main thread (at once when already there). */
    protected void relay(String event, Runnable call) {
        logInfo(event);
        ThreadUtils.runOnMainThread(call);
    }

    /** Logs the error, then runs the call on the main thread (at once when already there). */
    protected void relayError(int code, String message, Runnable call) {
        logError("onError " + code + " " + message);
        ThreadUtils.runOnMainThread(call);
    }
}
