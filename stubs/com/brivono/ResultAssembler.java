/*
 * Stand-in for the AMap location engine's request packet builder (com.brivono.ResultAssembler),
 * whose binary format is the engine's own. It writes the fix and the Wi-Fi list in plain order.
 */
package com.brivono;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import app.ui.LocationFix;

public final class ResultAssembler {
    public byte[] assemble(LocationFix fix, CellCollector.CellCollectorResult cells, long scanMillis, List<WifiData> wifis) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeDouble(fix.latitude);
            out.writeDouble(fix.longitude);
            out.writeInt(cells == null ? 0 : cells.cells.size());
            out.writeInt(wifis == null ? 0 : wifis.size());
            if (wifis != null) {
                for (WifiData wifi : wifis) {
                    out.writeUTF(wifi.macAddress);
                    out.writeInt(wifi.rssi);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
