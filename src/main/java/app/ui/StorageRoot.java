package app.ui;

import android.os.Environment;

import java.io.File;

/** The root of the shared storage that the cleaner scans (the external storage directory). */
public final class StorageRoot {
    private StorageRoot() {
    }

    public static File getRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public static File getDirectory() {
        return getRoot();
    }

    public static File getRootDir() {
        return getRoot();
    }
}
