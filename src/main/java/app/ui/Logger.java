/*
 * Logging interface with debug and verbose levels. AndroidLogger forwards each call unchanged to
 * android.util.Log.d or Log.v, with the tag, message and throwable.
 */
package app.ui;

import android.util.Log;

public interface Logger {
    void debug(String tag, String msg, Throwable tr);

    void verbose(String tag, String msg, Throwable tr);

    public class AndroidLogger implements Logger {
        public AndroidLogger() {
        }

        @Override
        public void debug(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public void verbose(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
        }
    }
}
