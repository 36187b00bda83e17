package tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/** Builds the intents that open another app, its settings page, or the installer and uninstaller. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Opens the package installer on an APK file. From Android 7 on the file goes through the
     * FileProvider with the authority "{package}.fileprovider", which the manifest must declare.
     */
    public static Intent getInstallApkIntent(Context context, File file, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return withNewTask(intent, isNewTask);
    }

    /** The package's launcher intent, or null when no such package is installed. */
    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** The system's app-details settings page for the package. */
    public static Intent getAppDetailsIntent(Context context, String packageName, boolean isNewTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName));
        return withNewTask(intent, isNewTask);
    }

    /** Starts the package's launcher activity. */
    public static Intent getLaunchAppIntent(String packageName, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName);
        return withNewTask(intent, isNewTask);
    }

    /** Asks the system to uninstall the package. */
    public static Intent getUninstallAppIntent(String packageName, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        return withNewTask(intent, isNewTask);
    }

    private static Intent withNewTask(Intent intent, boolean isNewTask) {
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
