/*
 * Stand-in for the AMap location SDK's offline record store (com.brivono.OfflineCacheStore): each
 * record is a file in the config's folder, encoded by the config's codec; loading hands the stored
 * records to the config's upload stream and clears them, while its update source is on. Sending them
 * on to the SDK's server isn't rebuilt.
 */
package com.brivono;

import app.ui.LocationRecord;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class OfflineCacheStore {
    public static void saveCache(String key, byte[] data, LocationRecord record) throws IOException {
        File folder = new File(record.address);
        folder.mkdirs();
        byte[] stored = record.cellSignal == null ? data : record.cellSignal.OooO00o(data);
        Files.write(new File(folder, key).toPath(), stored);
    }

    public static void loadCache(LocationRecord record) throws IOException {
        File[] files = new File(record.address).listFiles();
        if (files == null || !record.location.isEnabled()) {
            return;
        }
        for (File file : files) {
            record.extras.OooO0OO(Files.readAllBytes(file.toPath()));
            file.delete();
        }
    }
}
