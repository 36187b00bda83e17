package com.brivono;

/** One Wi-Fi network seen by a scan: its MAC address and signal strength (dBm). */
public final class WifiData {
    public String macAddress;
    public int rssi;

    public WifiData(String macAddress, int rssi) {
        this.macAddress = macAddress;
        this.rssi = rssi;
    }
}
