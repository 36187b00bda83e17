package app.ui;

/** A cache folder found by the scan: its path relative to the storage root and its size in bytes. */
public class CacheEntry {
    public String path;
    public long size;

    public CacheEntry(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
