/*
 * Stand-in for the AMap location engine's device info cache (com.brivono.DeviceInfoProvider):
 * there is nothing to refresh.
 */
package com.brivono;

public final class DeviceInfoProvider {
    public static void refresh() {
    }
}
