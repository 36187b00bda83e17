/*
 * Turns each step of the ad loaders into one info line, written with LogUtils2.infoWithTag under
 * the tag "AdReporter". Each public method fixes an event name and the order of its values, and
 * report joins them. Nothing is kept between calls, so calls may come in any order.
 */
package app.ui;

import android.content.Context;

/** Reports the steps of the ad loaders ({@link AdLoader3}, {@link AdSequenceLoader}) by event name; for now they go to the log. */
public final class AdReporter {
    private static final String TAG = "AdReporter";
    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the event name and then each value after one space, using its string form, so null
     * becomes "null". For example, ("config_result", "home", 0, "ok") gives "config_result home 0
     * ok". Anyone who parses these lines depends on the order of the values in each method below.
     */
    private void report(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        LogUtils2.infoWithTag(TAG, line.toString());
    }

    public void reportConfigRequest(Context context, String key) {
        report("config_request", key);
    }

    public void reportConfigResult(Context context, String key, int code, String message) {
        report("config_result", key, code, message);
    }

    public void reportConfigValid(Context context, String key) {
        report("config_valid", key);
    }

    public void reportConfigInvalid(Context context, String key, String reason) {
        report("config_invalid", key, reason);
    }

    public void reportConfigStart(Context context, String slotId) {
        report("config_start", slotId);
    }

    public void reportConfigOk(Context context, String slotId) {
        report("config_ok", slotId);
    }

    public void reportParseError(Context context, String key, String detail) {
        report("parse_error", key, detail);
    }

    public void reportGroupError(Context context, String slotId, String reason) {
        report("group_error", slotId, reason);
    }

    public void reportItemError(Context context, String slotId, String detail) {
        report("item_error", slotId, detail);
    }

    /**
     * The values are written in this order: step, key, type, source, adId, fresh.
     */
    public void reportLoadStart(Context context, int step, String key, int type, int source, String adId, boolean fresh) {
        report("load_start", step, key, type, source, adId, fresh);
    }

    public void reportLoadSuccess(Context context, int step, String key, int type, int source, String adId,
                                  long duration, boolean fresh) {
        // The duration sits between adId and fresh, so a success line has one more field than
        // load_start.
        report("load_success", step, key, type, source, adId, duration, fresh);
    }

    public void reportLoadError(Context context, int step, String key, int type, int source, String adId,
                                int code, String message) {
        // On failure, the code and message take the place of duration and fresh.
        report("load_error", step, key, type, source, adId, code, message);
    }

    public void reportRequest(Context context, int group, String slotId, int type, int source, String adId, boolean fresh) {
        // The group-level events start with the group number and the slot id, where the step-level
        // events start with step and key.
        report("request", group, slotId, type, source, adId, fresh);
    }

    public void reportSuccess(Context context, int group, String slotId, int type, int source, String adId,
                              int step, boolean fresh) {
        // Here the step comes after adId, unlike in the load_* events, where it comes first.
        report("success", group, slotId, type, source, adId, step, fresh);
    }

    public void reportFailure(Context context, int group, String slotId, int type, int source, String adId,
                              int code, String message) {
        report("failure", group, slotId, type, source, adId, code, message);
    }

    /**
     * Written once the ads of a key have been handed on.
     */
    public void reportDelivered(Context context, String key) {
        report("delivered", key);
    }
}
