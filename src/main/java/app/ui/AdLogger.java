/*
 * Formats the content SDK's ad events into one debug line each and passes it to
 * ContentSdkLogger.debug under the tag "AdLog". Each event has a main method and further names
 * that only forward to it, so the aliases and their main method always write the same text. Every
 * line starts with the event and the model's title, and then any details.
 */
package app.ui;

/** Logs the content SDK's ad requests by ad model. */
public final class AdLogger {
    private static final String TAG = "AdLog";
    private static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike log, this reads the title directly, so the model must not be null here.
     */
    public void logAdRequest(DialogConfig model) {
        ContentSdkLogger.debug(TAG, "ad request: " + model.getTitle());
    }

    /**
     * A null model prints its title as "null" rather than failing. The detail is appended as it
     * is, so callers start it with ", " or pass "".
     */
    private void log(String event, DialogConfig model, String detail) {
        ContentSdkLogger.debug(TAG, event + ": " + (model == null ? null : model.getTitle()) + detail);
    }

    /** A load failed (logLoadError, onLoadError and onRequestFail are one call). */
    public void logLoadError(DialogConfig model, int code, String message) {
        log("ad load error", model, ", code = " + code + ", msg = " + message);
    }

    public void onLoadError(DialogConfig model, int code, String message) {
        logLoadError(model, code, message);
    }

    public void onRequestFail(DialogConfig model, int code, String message) {
        logLoadError(model, code, message);
    }

    /** A load gave this many ads (logLoadResult, logLoadCount, onLoadSuccess, onRequestSuccess). */
    public void logLoadResult(DialogConfig model, int count) {
        // For example, a title of "Feed" and a count of 3 give "ad load result: Feed, size = 3".
        log("ad load result", model, ", size = " + count);
    }

    public void logLoadCount(DialogConfig model, int count) {
        logLoadResult(model, count);
    }

    public void onLoadSuccess(DialogConfig model, int count) {
        logLoadResult(model, count);
    }

    public void onRequestSuccess(DialogConfig model, int count) {
        logLoadResult(model, count);
    }

    public void logClick(DialogConfig model) {
        log("ad click", model, "");
    }

    public void onClick(DialogConfig model) {
        logClick(model);
    }

    public void logShow(DialogConfig model) {
        log("ad show", model, "");
    }

    public void onShow(DialogConfig model) {
        logShow(model);
    }

    public void onVideoStart(DialogConfig model) {
        log("ad video start", model, "");
    }

    public void onVideoPause(DialogConfig model) {
        log("ad video pause", model, "");
    }

    public void onVideoContinue(DialogConfig model) {
        log("ad video continue", model, "");
    }

    public void onVideoComplete(DialogConfig model) {
        log("ad video complete", model, "");
    }

    /** An ad slot found no ad (logFillFail, reportAdFillFail and reportFillFail are one call). */
    public void logFillFail(DialogConfig model, int firstPos, int followSep, int followPos, int index) {
        // For example, a first position of 2, a gap of 5, a position of 7 and an index of 1 give
        // "..., first = 2, sep = 5, pos = 7, index = 1".
        log("ad fill fail", model, ", first = " + firstPos + ", sep = " + followSep + ", pos = " + followPos + ", index = " + index);
    }

    public void reportAdFillFail(DialogConfig model, int firstPos, int followSep, int followPos, int index) {
        logFillFail(model, firstPos, followSep, followPos, index);
    }

    public void reportFillFail(DialogConfig model, int firstPos, int followSep, int followPos, int index) {
        logFillFail(model, firstPos, followSep, followPos, index);
    }
}
