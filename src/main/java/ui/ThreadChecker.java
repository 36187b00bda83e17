package ui;

import android.os.Looper;

/** Tells whether the caller runs on the main thread. */
public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
