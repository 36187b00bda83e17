/*
 * Compile-time constants for a release, non-debug build: the application id, the build type, an
 * empty flavor, and the version code and name.
 */
package app.ui;

public final class AdSdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mobi.inland.sdk.adclub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 90300;
  public static final String VERSION_NAME = "V9.3.0-bdfeed-beta1";
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.mobi.inland.sdk.adclub";
}
