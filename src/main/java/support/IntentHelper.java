package support;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents to system pages. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** The system page with the details (and permissions) of the given package. */
    public static Intent createAppSettingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
