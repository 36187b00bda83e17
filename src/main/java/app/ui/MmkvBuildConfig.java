/*
 * Release build constants: non-debug, the application id, the build type and the StaticCpp flavor.
 */
package app.ui;

public final class MmkvBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.mmkv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "StaticCpp";
}
