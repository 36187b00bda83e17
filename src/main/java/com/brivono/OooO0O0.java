package com.brivono;

import app.ui.LogUtils2;

/** Error log of the location code: the error with the class and method it happened in. */
public final class OooO0O0 {
    private OooO0O0() {
    }

    public static void OooOOO0(Throwable error, String className, String methodName) {
        LogUtils2.logError(className, methodName, error);
    }
}
