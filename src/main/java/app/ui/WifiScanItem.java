package app.ui;

/** A cell or Wi-Fi station seen by a scan: its numeric id (MAC as a number) and signal level. */
public final class WifiScanItem {
    private final long macKey;
    private final int level;

    public WifiScanItem(long macKey, int level) {
        this.macKey = macKey;
        this.level = level;
    }

    public long getMacKey() {
        return macKey;
    }

    public int getLevel() {
        return level;
    }
}
