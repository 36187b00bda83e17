/*
 * Stand-in for the AMap location engine's core helpers (com.brivono.CoreUtils): errors go to the
 * app's error reporter; the response-received hook does nothing.
 */
package com.brivono;

import app.ui.ErrorReporter;

public final class CoreUtils {
    public static void logError(Throwable error, String module, String method) {
        ErrorReporter.report(error);
    }

    public static void onResponseReceived() {
    }
}
