/*
 * Static helpers that read package data through PackageManager, start system activities such as
 * install, uninstall, launch and app settings, and run pm install or uninstall through ShellUtils.
 * Most methods reach the system through getApplication(), which caches the process's Application
 * in a static field. That value is found by reflection on ActivityThread or set by
 * initialize(Context). No-argument overloads pass the caller's own package name to the matching
 * package-name overload. Package lookups catch NameNotFoundException and return null, "", -1 or
 * false instead of throwing, and toAppInfo copies a PackageInfo into the AppInfo holder.
 */
package app.common.core.support.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import tools.IntentUtils;
import tools.ByteUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
    /**
     * Shared cache read by nearly every helper; it stays null until getApplication() or
     * initialize() finds a value, and since it is public any caller can overwrite it.
     */
    public static Application application;
    private static final String TAG = "AppUtils";
    private static final boolean DEBUG = false;

    private AppUtils2() {

    }

    /**
     * 获取Application中的context
     */
    public static <T extends Application> T getApplication() {
        // Reflection runs only while the cache is empty; once an Application has been found, later
        // calls return the field directly.
        if (application == null) {
            try {
                // ActivityThread.currentActivityThread() yields the process's main thread object,
                // and its getApplication() yields the Application; any failure is swallowed, so
                // the method can return null and callers then fail on their first call through it.
                final Class<?> activityThread = Class.forName("android.app.ActivityThread");
                final Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
                application = (Application) activityThread.getMethod("getApplication").invoke(thread);
            } catch (final Exception e) {

            }
        }
        // Unchecked cast chosen by the caller's T, so a wrong subclass shows up as a
        // ClassCastException where the result is assigned.
        return (T) application;
    }

    /**
     * Return the icon of app.
     *
     * @return the icon
     */
    public static Drawable getAppIcon() {
        return getAppIcon(getApplication().getPackageName());
    }

    /**
     * Return the icon of app.
     *
     * @param packageName The name of the package.
     * @return the icon
     */
    public static Drawable getAppIcon(final String packageName) {
        // Null or empty input returns null without asking PackageManager.
        if (StringUtils.isEmpty(packageName)) return null;
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // Flags 0 requests no extra sections; the icon is resolved by ApplicationInfo.loadIcon
            // through the same PackageManager.
            return pi == null ? null : pi.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return the information of app.
     *
     * @param packageName The name of the package.
     * @return the information of app
     */
    public static AppInfo getAppInfo(final String packageName) {
        try {
            PackageManager pm = getApplication().getPackageManager();
            // An unknown package throws NameNotFoundException and ends in the catch, so a null
            // result here means the package was not found.
            return toAppInfo(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return the information of app.
     *
     * @return the information of app
     */
    public static AppInfo getAppInfo() {
        return getAppInfo(getApplication().getPackageName());
    }

    /**
     * Return the name of app.
     *
     * @return the name of app
     */
    public static String getAppName() {
        return getAppName(getApplication().getPackageName());
    }

    /**
     * Return the name of app.
     *
     * @param packageName The name of the package.
     * @return the name of app
     */
    public static String getAppName(final String packageName) {
        // Empty input and an unknown package both give "", while a null PackageInfo gives null, so
        // callers may need to check for both.
        if (StringUtils.isEmpty(packageName)) return "";
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the package name of app.
     *
     * @return the package name
     */
    public static String getPackageName2() {
        // Returns the same value as getOwnPackageName().
        return getApplication().getPackageName();
    }

    public static int getVersionCode(final String packageName) {
        // -1 marks empty input, an unknown package or a null PackageInfo, so it cannot be told
        // apart from a real version code of -1.
        if (StringUtils.isEmpty(packageName)) return -1;
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getVersionCode() {
        return getVersionCode(getApplication().getPackageName());
    }

    public static String getVersionName() {
        return getVersionName(getApplication().getPackageName());
    }

    /**
     * Return the version name of app.
     *
     * @param packageName The name of the package.
     * @return the version name
     */
    public static String getVersionName(final String packageName) {
        // Same result rules as getAppName: "" for empty input or an unknown package, and null for
        // a null PackageInfo or a package with no version name.
        if (StringUtils.isEmpty(packageName)) return "";
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the path of application.
     *
     * @return The path of application.
     */
    public static String getAppPath() {
        return getAppPath(getApplication().getPackageName());
    }

    /**
     * Return the path of application.
     *
     * @param packageName The name of the package.
     * @return The path of application.
     */
    public static String getAppPath(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return "";
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // sourceDir is the path of the package's base APK file.
            return pi == null ? null : pi.applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Return the signature of app.
     *
     * @return the signature
     */
    public static Signature[] getSignatures() {
        return getSignatures(getApplication().getPackageName());
    }

    /**
     * Return the signature of app.
     *
     * @param packageName The name of the package.
     * @return the signature
     */
    public static Signature[] getSignatures(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return null;
        try {
            // GET_SIGNATURES is what fills PackageInfo.signatures; with flags 0 that array would
            // be null.
            PackageInfo pi = getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return pi == null ? null : pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Return the first signature of app as colon-separated hex.
     *
     * @return the formatted signature
     */
    public static String getSignatureHash() {
        return getSignatureHash(getApplication().getPackageName());
    }

    /**
     * Return the first signature of app as colon-separated hex.
     *
     * @param packageName The name of the package.
     * @return the formatted signature
     */
    public static String getSignatureHash(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return "";
        final Signature[] signatures = getSignatures(packageName);
        // A package with no signatures gives "", the same as empty input.
        if (signatures == null || signatures.length <= 0) return "";
        byte[] sign = signatures[0].toByteArray();
        // The lookbehind puts a colon before every hex pair that has two hex characters before it,
        // so "ABCDEF" becomes "AB:CD:EF"; it only matches upper-case digits.
        return ByteUtils.toHex(sign).replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
    }

    /**
     * Catches every Exception, including a null Application, and returns null.
     */
    public static PackageInfo getPackageInfo2() {
        try {
            return getApplication().getPackageManager().getPackageInfo(getOwnPackageName(), 0);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Builds one AppInfo per installed package, loading each label and icon eagerly, so the cost
     * grows with the number of packages.
     */
    public static List<AppInfo> getInstalledApps() {
        final List<AppInfo> list = new ArrayList<>();
        final PackageManager pm = getApplication().getPackageManager();
        final List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (final PackageInfo installedPackage : installedPackages) {
            final AppInfo ai = toAppInfo(pm, installedPackage);
            // Entries for which toAppInfo returns null are skipped.
            if (ai == null) continue;
            list.add(ai);
        }
        return list;
    }

    /**
     * Copies package name, label, icon, APK path, version name, version code and the system flag
     * into a new AppInfo; a null manager or PackageInfo gives null.
     */
    private static AppInfo toAppInfo(final PackageManager pm, final PackageInfo pi) {
        if (pm == null || pi == null) return null;
        final ApplicationInfo ai = pi.applicationInfo;
        final String packageName = pi.packageName;
        final String name = ai.loadLabel(pm).toString();
        final Drawable icon = ai.loadIcon(pm);
        final String packagePath = ai.sourceDir;
        final String versionName = pi.versionName;
        final int versionCode = pi.versionCode;
        // FLAG_SYSTEM set in flags marks an app installed on the system image.
        final boolean isSystem = (ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0;
        return new AppInfo(packageName, name, icon, packagePath, versionName, versionCode, isSystem);
    }

    private static File toFile(final String filePath) {
        // Null or empty paths become null, which isFileExists rejects.
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static void initialize(final Context context) {
        // Stores the Application found by getApplication() in the static field, falling back to
        // the given context's application context.
        application = getApplication();
        if (application == null && context != null) {
            // Casts the application context to Application.
            application = (Application) context.getApplicationContext();
        }
    }


    public static String getOwnPackageName() {
        return AppUtils2.getApplication().getPackageName();
    }

    public static String getAppDataDir() {
        // Builds the path from the package name, for example "com.example" gives
        // "/data/data/com.example".
        return "/data/data/" + getOwnPackageName();
    }

    public static Context getPackageContext(final String packageName) {
        try {
            // CONTEXT_INCLUDE_CODE lets the returned context load the package's code, and
            // CONTEXT_IGNORE_SECURITY lets it load without the usual security checks; an unknown
            // package returns null.
            return getApplication().createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void installApk(final File file) {
        // A null or missing file returns silently without showing any installer.
        if (!isFileExists(file)) return;
        AppUtils2.getApplication().startActivity(IntentUtils.getInstallApkIntent(getApplication(), file, true));
    }

    public static void installApk(final String filePath) {
        installApk(toFile(filePath));
    }

    public static boolean installAppSilent(final File file) {
        return installAppSilent(file, null);
    }

    public static boolean installAppSilent(final String filePath) {
        return installAppSilent(toFile(filePath), null);
    }

    public static boolean installAppSilent(final File file, final String pkgFilter) {
        // Whether the command runs as root is decided by isDeviceRooted(), which only checks for
        // an su file.
        return execInstall(file, pkgFilter, isDeviceRooted());
    }

    public static boolean installAppSilent(final String filePath, final String pkgFilter) {
        return installAppSilent(toFile(filePath), pkgFilter);
    }

    /**
     * Runs "pm install" through ShellUtils and reports success only when the command's standard
     * output contains "success" in any letter case; a missing file returns false before any shell
     * runs.
     */
    public static boolean execInstall(final File file, final String pkg, final boolean isRooted) {
        if (!isFileExists(file)) return false;
        // single-quoted so the shell takes the path literally
        final String filePath = "'" + file.getAbsolutePath().replace("'", "'\\''") + "'";
        // pkg is placed unquoted before the path as extra pm arguments, for example "-r" gives "pm
        // install -r '<path>'"; LD_LIBRARY_PATH points the pm binary at the vendor and system
        // libraries.
        final String command = "LD_LIBRARY_PATH=/vendor/lib*:/system/lib* pm install " + (pkg == null ? "" : pkg + " ") + filePath;
        final ShellUtils.CommandResult commandResult = ShellUtils.execCommand(command, isRooted);
        if (commandResult.successMsg != null && commandResult.successMsg.toLowerCase().contains("success")) {
            return true;
        }
        // On failure both output streams are logged so the pm error text can be read from logcat.
        Log.e(TAG, "installAppSilent successMsg: " + commandResult.successMsg + ", errorMsg: " + commandResult.errorMsg);
        return false;
    }

    /**
     * Return whether app is system application or not.
     *
     * @param packageName The name of the package.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSystemApp(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return false;
        try {
            PackageManager pm = getApplication().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // True only when FLAG_SYSTEM is set; empty input or an unknown package gives false.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Return whether app is debuggable.
     *
     * @param packageName The name of the package.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isDebuggable(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return false;
        try {
            PackageManager pm = getApplication().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // Reads FLAG_DEBUGGABLE, which reflects the android:debuggable manifest attribute of
            // the installed package.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Return whether app is debuggable.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isDebuggable() {
        return isDebuggable(getApplication().getPackageName());
    }

    /**
     * Return whether application is in the foreground.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null || info.size() == 0) return false;
        // Only the first process marked IMPORTANCE_FOREGROUND is examined; its name must equal
        // this package name, so if another foreground process is listed first, the result is
        // false.
        for (ActivityManager.RunningAppProcessInfo aInfo : info) {
            if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return aInfo.processName.equals(getApplication().getPackageName());
            }
        }
        return false;
    }

    /**
     * Return whether the given process name is the current process.
     *
     * @param processName The name of process.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isMainProcess(final String processName) {
        // Null or empty names give false; otherwise the name must equal ProcessUtils' current
        // process name exactly.
        return !StringUtils.isEmpty(processName) && processName.equals(ProcessUtils.getCurrentProcessName());
    }

    /**
     * Return whether intent is available.
     *
     * @param action The action of intent.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isIntentAvailable(final String action, final String category) {
        final Intent intent = new Intent(action);
        intent.addCategory(category);
        // True when at least one activity resolves for the action together with the category.
        return getApplication().getPackageManager()
                .resolveActivity(intent, 0) != null;
    }


    /**
     * Return whether the app is installed.
     *
     * @param packageName The name of the package.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAppInstalled(final String packageName) {
        // Installation is judged by whether IntentUtils yields a launch intent for the package.
        return !StringUtils.isEmpty(packageName) && IntentUtils.getLaunchIntentForPackage(getApplication(), packageName) != null;
    }

    /**
     * 判断app是否已获取root权限
     */
    public static boolean isRooted() {
        // Runs "echo root" through ShellUtils with root requested; exit code 0 means the root
        // shell was granted and the command ran.
        ShellUtils.CommandResult commandResult = ShellUtils.execCommand("echo root", true);
        if (commandResult.resultCode == 0) {
            return true;
        }
        if (commandResult.errorMsg != null) {
            Log.d("AppUtils", "isAppRoot() called" + commandResult.errorMsg);
        }
        return false;
    }

    /**
     * Return whether app is system application.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSystemApp() {
        return isSystemApp(getApplication().getPackageName());
    }


    /**
     * 判断设备是否root
     */
    private static boolean isDeviceRooted() {
        // Only checks whether an su file exists in these fixed directories; nothing is run, so
        // true does not mean this app will be granted root.
        String su = "su";
        String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String location : locations) {
            if (new File(location + su).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开应用详情设置
     */
    public static void openAppDetailsSettings(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return;
        // The intent comes from IntentUtils and is started from the Application context.
        Intent intent = IntentUtils.getAppDetailsIntent(getApplication(), packageName, true);
        getApplication().startActivity(intent);
    }

    private static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }


    /**
     * 启动app
     */
    public static void launchApp(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return;
        // Null or empty names do nothing; otherwise the launch intent from IntentUtils is started
        // from the Application context.
        getApplication().startActivity(IntentUtils.getLaunchAppIntent(packageName, true));
    }

    /**
     * Launch the application.
     */
    public static void launchApp() {
        launchApp(getApplication().getPackageName());
    }


    /**
     * 卸载app
     */
    public static void startUninstallActivity(final String packageName) {
        if (StringUtils.isEmpty(packageName)) return;
        getApplication().startActivity(IntentUtils.getUninstallAppIntent(packageName, true));
    }

    /**
     * Uninstalls without the -k flag, so the app's data is removed as well.
     */
    public static boolean uninstallApp(final String packageName) {
        return uninstallApp(packageName, false);
    }

    public static boolean uninstallApp(final String pkg, final boolean isKeepData) {
        return execUninstall(pkg, isKeepData, isDeviceRooted());
    }

    public static boolean execUninstall(final String pkg, final boolean isKeepData, final boolean isRooted) {
        if (StringUtils.isEmpty(pkg)) return false;
        // -k keeps the app's data and cache directories. pkg is single-quoted so the shell takes it literally.
        final String command = "LD_LIBRARY_PATH=/vendor/lib*:/system/lib* pm uninstall " + (isKeepData ? "-k " : "") + "'" + pkg.replace("'", "'\\''") + "'";
        ShellUtils.CommandResult commandResult = ShellUtils.execCommand(command, isRooted);
        // Success is judged the same way as in execInstall: the word "success" in standard output.
        if (commandResult.successMsg != null && commandResult.successMsg.toLowerCase().contains("success")) {
            return true;
        }
        Log.e(TAG, "uninstallAppSilent successMsg: " + commandResult.successMsg + ", errorMsg: " + commandResult.errorMsg);
        return false;
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    /**
     * 重启应用
     */
    public static void restartApp() {
        // A null launch intent, meaning no launcher activity, returns without restarting.
        Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        if (intent == null) return;
        // makeRestartActivityTask builds an intent that starts the component as the root of a new,
        // cleared task.
        Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
        getApplication().startActivity(restartIntent);
        // Ends the process right after the restart activity is requested, so code after this call
        // does not run.
        System.exit(0);
    }

    public String getSimpleNameDoubled() {
        getDoubledSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Returns the class's simple name written twice, for example "AppUtils2AppUtils2"; an empty
     * simple name is returned as it is.
     */
    public String getDoubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getSimpleNameRepeated() {
        getDoubledSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void busyWait33() {
        for (int i = 0; i < 33; i++);
    }

    public void busyWait52() {
        for (int i = 0; i < 52; i++);
    }

    /**
     * Mutable holder for one package's details, filled by toAppInfo; the constructor stores each
     * value through its setter.
     */
    public static class AppInfo {
        private String packageName;
        private String name;
        private Drawable icon;
        private String packagePath;
        private String versionName;
        private int versionCode;
        private boolean isSystem;

        public AppInfo(String packageName, String name, Drawable icon, String packagePath,
                       String versionName, int versionCode, boolean isSystem) {
            this.setName(name);
            this.setIcon(icon);
            this.setPackageName(packageName);
            this.setPackagePath(packagePath);
            this.setVersionName(versionName);
            this.setVersionCode(versionCode);
            this.setSystem(isSystem);
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName3() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackagePath() {
            return packagePath;
        }

        public void setPackagePath(String packagePath) {
            this.packagePath = packagePath;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public boolean isSystem() {
            return isSystem;
        }

        public void setSystem(boolean isSystem) {
            this.isSystem = isSystem;
        }

        @Override
        public String toString() {
            // Prints one field per line, with version name and version code joined by a slash, for
            // example "Version/Code:1.0/3".
            return MessageFormat.format("PackageName:{0}\nPackagePath:{1}\nAppName:{2}\nVersion/Code:{3}/{4}\nIsSystem:{5}", getPackageName3(), getPackagePath(), getName(), getVersionName(), getVersionCode(), isSystem());
        }
    }
}
