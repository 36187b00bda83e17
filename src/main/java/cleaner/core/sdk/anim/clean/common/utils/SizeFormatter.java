package cleaner.core.sdk.anim.clean.common.utils;

import java.util.Locale;

/** File sizes in the largest unit that keeps the figure at 1 or more: "512 B", "1.5 KB", "2.0 GB". */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static FileSize formatFileSize(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String figure = unit == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", value);
        return new FileSize(figure, UNITS[unit]);
    }

    /** A size as its figure and unit. */
    public static final class FileSize {
        public final String value;
        public final String unit;

        FileSize(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public String toFullString() {
            return value + " " + unit;
        }
    }
}
