/*
 * Stand-in for the AMap location engine's core helpers (com.brivono.CoreUtils): errors go to the
 * app's error reporter; the response-received hook does nothing; background work runs on one daemon
 * thread.
 */
package com.brivono;

import app.ui.ErrorReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "location-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static void logError(Throwable error, String module, String method) {
        ErrorReporter.report(error);
    }

    public static void onResponseReceived() {
    }
}
