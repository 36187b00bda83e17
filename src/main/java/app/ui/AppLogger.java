package app.ui;

import android.util.Log;

import java.text.MessageFormat;

/** Log of the application-level ad config: a {@link MessageFormat} pattern and its arguments. */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String pattern, Object... args) {
        Log.i(TAG, MessageFormat.format(pattern, args));
    }
}
