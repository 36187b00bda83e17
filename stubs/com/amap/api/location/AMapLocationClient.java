/*
 * Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient, in the
 * served com.amap.api:location jar, whose engine positions through the device radios and AMap's
 * servers: neither is had here, and the jar's client runs under Robolectric but only answers error 12,
 * no permission). This class takes the jar class's place; the jar's data types (AMapLocation,
 * AMapLocationClientOption, ...) are still used.
 * A started client reports one fix: the next one handed in with offerFix, or no fix (null).
 */
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public class AMapLocationClient {
    private static final Queue<AMapLocation> FIXES = new ArrayDeque<>();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** Hands the stand-in device the fix the next started client reports. */
    public static void offerFix(AMapLocation fix) {
        synchronized (FIXES) {
            FIXES.add(fix);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocation fix;
        synchronized (FIXES) {
            fix = FIXES.poll();
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
    }
}
