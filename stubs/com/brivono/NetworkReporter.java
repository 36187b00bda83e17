/*
 * Stand-in for the AMap location engine's network statistics (com.brivono.NetworkReporter): no
 * backup mode, no TLS factory, and the reports go nowhere.
 */
package com.brivono;

import android.content.Context;

public final class NetworkReporter {
    public static Context appContext;

    /** TLS options of the engine. */
    public static final class SslOptions {
        public static boolean useTlsFactory = false;
    }

    public static void ensureInitialized() {
    }

    public static boolean isForcedBackupMode() {
        return false;
    }

    public static boolean isBackupModeEnabled() {
        return false;
    }

    public static void onRequestFailed(int retryMode) {
    }

    public static void reportRequest(String url, boolean http, boolean ssl, boolean failed, long millis) {
    }
}
