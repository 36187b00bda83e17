package app.ui;

import android.util.Log;

/** Log of the content-SDK helpers. */
public final class AdLogger2 {
    private static final String TAG = "AdLogger2";

    private AdLogger2() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
