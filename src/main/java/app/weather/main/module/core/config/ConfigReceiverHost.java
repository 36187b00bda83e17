package app.weather.main.module.core.config;

import app.common.sdk.context.AppContextHolder;
import app.ui.AppConfig;
import shared.SdkBridge;

/** The app's Application: app-wide configuration state. */
public class ConfigReceiverHost extends AppContextHolder {
    /** A store-review (audit) user sees no tools tab and no cleaning; set by the remote config. */
    private static boolean auditUser;

    public static boolean isAuditUser() {
        return auditUser;
    }

    /** Whether the remote config lets the app's optional behaviour run (its master switch). */
    public static boolean isEnabled() {
        return AppConfig.PrefFlags.isMasterEnabled();
    }

    public static void onMainDestroyed() {
        SdkBridge.onAppExit(getInstance());
    }

    /** Starts the content SDK again after the feed page failed to build. */
    public void recoverFeed() {
        SdkBridge.onAppExit(this);
        SdkBridge.prepare();
    }
}
