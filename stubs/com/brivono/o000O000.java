/*
 * Stand-in for an obfuscated helper class of the AMap location SDK (com.brivono.o000O000): clock,
 * BSSID check, Wi-Fi state and system-service look-ups used by the Wi-Fi scanner.
 */
package com.brivono;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

public final class o000O000 {
    private o000O000() {
    }

    /** Milliseconds of a monotonic clock. */
    public static long OooOoO() {
        return SystemClock.elapsedRealtime();
    }

    /** Whether a BSSID is usable: not empty and not all zeros. */
    public static boolean OooOOo0(String bssid) {
        return !TextUtils.isEmpty(bssid) && !bssid.replace(":", "").matches("0*");
    }

    /** Whether Wi-Fi can scan: the radio is on or scanning stays available while it is off. */
    public static boolean OoooOOo(Context context) {
        WifiManager wifi = (WifiManager) OooO(context, Context.WIFI_SERVICE);
        return wifi != null && (wifi.isWifiEnabled() || wifi.isScanAlwaysAvailable());
    }

    public static Object OooO(Context context, String service) {
        return context == null ? null : context.getApplicationContext().getSystemService(service);
    }

    /** The network's type, or -1 when there is no connected network. */
    public static int OooO0oO(NetworkInfo info) {
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int Oooo0() {
        return Build.VERSION.SDK_INT;
    }
}
