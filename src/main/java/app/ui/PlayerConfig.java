/*
 * Build constants for the player module. As static final primitives and strings, they are inlined
 * at compile time into the code that reads them.
 */
package app.ui;

public final class PlayerConfig {

    public static final boolean isDebug = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String ARCH_LIBRARY = "com.shuyu.gsyvideoplayer.armv7a";
}
