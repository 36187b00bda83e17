/*
 * Stand-in for the AMap location SDK's store-config helper (com.brivono.ConfigHelper): hands out the
 * cached config or a fresh one, and points a config at a named store in the app's files.
 */
package com.brivono;

import android.content.Context;

import app.ui.LocationRecord;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ConfigHelper {
    public static LocationRecord getOrCreate(WeakReference<LocationRecord> cached) {
        LocationRecord record = cached == null ? null : cached.get();
        return record != null ? record : new LocationRecord();
    }

    // The store's folder, its interval (ms), size cap (bytes) and format version.
    public static void applyDefaults(Context context, LocationRecord record, String name, int intervalMs,
            int maxBytes, String version) {
        record.address = new File(context.getFilesDir(), name).getPath();
        record.level = intervalMs;
        record.type = maxBytes;
        record.code = version;
    }
}
