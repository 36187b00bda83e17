/*
 * On a consent state change, records once which package initiated the app's install. A stored flag
 * makes later calls return early, and the agreedAgreement value is not consulted. Any failure is
 * only logged, and nothing is recorded.
 */
package app.ui;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

import core.base.common.app.AppContextHolder;

public class InstallSourceChecker implements ConsentListener {

    @Override
    public void onStateChanged(boolean agreedAgreement) {

        Boolean isChecked = AppComponents.getInstance().getUserSettings().isInstallSourceReported();
        if (Boolean.TRUE.equals(isChecked)) {
            DebugLogger.log(Labels.decode(""));
            return;
        }

        // getInstallSourceInfo exists only from Android 11 and throws for an unknown package, so
        // Throwable is caught to cover both.
        try {
            PackageManager pm = AppContextHolder.getContext().getPackageManager();
            InstallSourceInfo sourceInfo = pm.getInstallSourceInfo(AppContextHolder.getContext().getPackageName());
            final String installer = sourceInfo.getInitiatingPackageName();

            // The flag is true only when an initiating installer was reported; a null name is
            // stored as such.
            AppComponents.getInstance().getUserSettings().setInstallSource(installer != null, installer);

        } catch (Throwable e) {
            e.printStackTrace();
            DebugLogger.log(Labels.decode(""));
        }


    }

    @Override
    public void onDestroy() {

    }
}
