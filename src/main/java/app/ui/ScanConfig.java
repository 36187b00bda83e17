package app.ui;

import java.io.File;

/** What the file monitor watches: the storage root. */
public class ScanConfig {
    public final File root;

    public ScanConfig(File root) {
        this.root = root;
    }

    public static ScanConfig getConfig() {
        return new ScanConfig(StorageRoot.getRoot());
    }
}
