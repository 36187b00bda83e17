package app.ui;

/** What a folder walk reports: each folder entered, each empty folder and each file, by path. */
public interface FileCallback {
    void onScanPath(String path);

    void onEmptyFolder(String path);

    void onFile(String path);
}
