/*
 * Stand-in for the AMap location SDK's Wi-Fi record (com.brivono.o00000O): one access point of a
 * scan, with its BSSID as a number.
 */
package com.brivono;

public final class o00000O {
    /** BSSID as a number. */
    public long OooO00o;
    /** SSID. */
    public String OooO0O0;
    /** Signal level (dBm). */
    public short OooO0OO;
    /** Frequency (MHz). */
    public int OooO0Oo;
    /** Scan time stamp (microseconds since boot). */
    public long OooO0o0;
    /** Wall-clock time of the record (ms). */
    public long OooO0o;
    /** Age of the scan (s). */
    public short OooO0oO;
    /** Whether this is the connected access point. */
    public final boolean connected;

    public o00000O(boolean connected) {
        this.connected = connected;
    }

    /** "aa:bb:cc:dd:ee:ff" as a number. */
    public static long OooO00o(String bssid) {
        return Long.parseLong(bssid.replace(":", ""), 16);
    }
}
