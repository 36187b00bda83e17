package app.cleaner.core.storage.scan;

import android.content.Context;

import java.io.File;

import app.ui.FileCallback;
import app.ui.ScanConfig;

/** Walks folder trees for the file scan, reporting each folder, empty folder and file. */
public class FileMonitor {
    private static FileMonitor instance;
    private ScanConfig config;

    private FileMonitor() {
    }

    public static synchronized FileMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new FileMonitor();
        }
        return instance;
    }

    /** Keeps the configuration of what is watched (the storage root). */
    public void startMonitor(ScanConfig config) {
        this.config = config;
    }

    /** Depth first: a folder is reported, then an empty folder as such, or its entries in turn. */
    public void scanFile(File file, FileCallback callback) {
        if (file.isDirectory()) {
            callback.onScanPath(file.getPath());
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                callback.onEmptyFolder(file.getPath());
                return;
            }
            for (File child : children) {
                scanFile(child, callback);
            }
        } else if (file.isFile()) {
            callback.onFile(file.getPath());
        }
    }
}
