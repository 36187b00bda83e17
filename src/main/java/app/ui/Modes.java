/*
 * Two int flags: MODE_NONE is 0 and MODE_ENABLED is 1.
 */
package app.ui;

public class Modes {
    public static final int MODE_NONE = 0;
    public static final int MODE_ENABLED = 1;

}
