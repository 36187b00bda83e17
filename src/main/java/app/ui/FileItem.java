package app.ui;

/** A file found by the scan: its path and size in bytes. */
public class FileItem {
    public String path;
    public long size;

    public FileItem(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
