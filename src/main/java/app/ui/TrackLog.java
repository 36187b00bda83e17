/*
 * Holds a process-wide debug flag, volatile so a change on one thread is seen on others; log()
 * writes under tag HMTrack without consulting it.
 */
package app.ui;

import android.util.Log;

/** Debug log of the tracker. */
public final class TrackLog {
    private static volatile boolean debug;

    private TrackLog() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        TrackLog.debug = debug;
    }

    public static void log(String text) {
        Log.d("HMTrack", text);
    }
}
