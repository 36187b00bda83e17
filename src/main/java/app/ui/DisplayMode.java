/*
 * Closed set of five display modes built in the static block; the private constructor allows no
 * others. Each mode carries a numeric code plus visible and clickable flags. DEFAULT, SILENT and
 * VERBOSE have the same flags and differ only in code.
 */
package app.ui;

public class DisplayMode {
    public static final DisplayMode DEFAULT;
    public static final DisplayMode DISABLED;
    @Deprecated
    public static final DisplayMode LEGACY;
    public static final DisplayMode SILENT;
    public static final DisplayMode VERBOSE;
    public static final DisplayMode[] VALUES;
    public final int code;
    public final boolean clickable;
    public final boolean visible;

    static {
        // Constructor arguments are code, visible, clickable. DEFAULT (0) is visible but not
        // clickable, LEGACY (1) is both, and DISABLED (2) is neither.
        DisplayMode displayMode = new DisplayMode(0, true, false);
        DEFAULT = displayMode;
        DisplayMode displayMode2 = new DisplayMode(1, true, true);
        LEGACY = displayMode2;
        DisplayMode displayMode3 = new DisplayMode(2, false, false);
        DISABLED = displayMode3;
        DisplayMode displayMode4 = new DisplayMode(3, true, false);
        SILENT = displayMode4;
        DisplayMode displayMode5 = new DisplayMode(4, true, false);
        VERBOSE = displayMode5;
        // Entries are listed in code order, so VALUES[i].code equals i for i from 0 to 4.
        VALUES = new DisplayMode[]{displayMode, displayMode2, displayMode3, displayMode4, displayMode5};
    }

    private DisplayMode(int code, boolean visible, boolean clickable) {
        this.code = code;
        this.visible = visible;
        this.clickable = clickable;
    }
}
