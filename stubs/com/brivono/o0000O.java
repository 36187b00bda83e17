/*
 * Stand-in for the AMap location SDK's error reporter (com.brivono.o0000O): logs the error with
 * the class and method it came from.
 */
package com.brivono;

import android.util.Log;

public final class o0000O {
    private o0000O() {
    }

    public static void OooO0oO(Throwable error, String className, String method) {
        Log.w("o0000O", className + "." + method, error);
    }
}
