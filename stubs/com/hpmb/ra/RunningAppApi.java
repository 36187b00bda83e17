// Stand-in for the vendor's running-apps API (com.hpmb.ra): a device service that can't be had here.
package com.hpmb.ra;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Running-app detection and stopping. Stopping a package goes to the system's
 * {@link ActivityManager#killBackgroundProcesses}; detection reports no foreground app, since the
 * device's usage data is not available here.
 */
public final class RunningAppApi {
    private static Context appContext;

    private RunningAppApi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDetectParam(long intervalMillis, long timeoutMillis) {
    }

    public static void detectRunningApp(boolean repeat, RunningAppHelper.UpdatedListener listener) {
    }

    public static void killPackage(String packageName) {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(packageName);
    }
}
