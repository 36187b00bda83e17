/*
 * Singleton that turns each content-page event (entered, shown, page selected) into a debug log
 * line through ContentSdkLogger, tagged ContentReporter, with the position id and type.
 */
package app.ui;

import android.content.Context;

/** Logs the content page's events: entered, shown, and each page selected. */
public final class ContentReporter {
    private static final String TAG = "ContentReporter";
    private static final ContentReporter INSTANCE = new ContentReporter();

    private ContentReporter() {
    }

    public static ContentReporter getInstance() {
        return INSTANCE;
    }

    public void reportEnter(Context context, String posId, int type) {
        ContentSdkLogger.log(TAG, "enter " + posId + ", type = " + type);
    }

    public void reportShow(Context context, String posId, int type) {
        ContentSdkLogger.log(TAG, "show " + posId + ", type = " + type);
    }

    public void reportPageSelected(Context context, String posId, int type, int position) {
        // Example: position 2 of posId x with type 1 logs "page 2 of x, type = 1".
        ContentSdkLogger.log(TAG, "page " + position + " of " + posId + ", type = " + type);
    }
}
