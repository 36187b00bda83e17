package app.ui;

import android.util.Log;

/** The app's one-line log. */
public final class Logger3 {
    private static final String TAG = "Logger3";

    private Logger3() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
