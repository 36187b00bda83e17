package app.weather.main.module.core.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import apc.umraliliapciis.qfky.lifecycle.ActivityTracker;
import app.client.module.track.TrackConfig;
import app.client.module.track.Tracker;
import app.epidemic.linkage.ResultItem;
import app.splash.ConfigStore;
import app.common.sdk.context.AppContextHolder;
import app.ui.AppConfig;
import cleaner.core.sdk.config.remote.random.manager.CleanRandomConfig;
import shared.SdkBridge;

/**
 * The app's Application: the ad SDK's configuration (AdConfigBase) and app-wide configuration state. It
 * listens for {@link #ACTION_REFRESH_CONFIG}: each such broadcast (one at the start) fetches the remote config
 * (ConfigReceiver), which is saved and then applied here. It starts the event tracker and hands it the cleaner's events.
 */
public class ConfigReceiverHost extends AdConfigBase {
    /** Broadcast within the app to fetch the remote config again. */
    public static final String ACTION_REFRESH_CONFIG = "com.androidweather.projects.coldwarm.REFRESH_CONFIG";

    /** A store-review (audit) user sees no tools tab and no cleaning; set by the remote config. */
    private static volatile boolean auditUser;

    public static boolean isAuditUser() {
        return auditUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.register(this);
        Tracker.init(this, new TrackConfig(AppConfig.ServerConfig.getTrackUrl()));
        CleanRandomConfig.getInstance().setManager((context, eventId, when, params) -> Tracker.recordAt(eventId, when, params, false));
        applyConfig(ConfigStore.get());
        IntentFilter filter = new IntentFilter(ACTION_REFRESH_CONFIG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new ConfigReceiver(this), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new ConfigReceiver(this), filter);
        }
        sendBroadcast(new Intent(ACTION_REFRESH_CONFIG).setPackage(getPackageName()));
    }

    /** A new remote config has been saved. */
    static void onConfigLoaded(ConfigReceiverHost host) {
        host.applyConfig(ConfigStore.get());
    }

    private void applyConfig(ResultItem config) {
        auditUser = config != null && config.audit;
    }

    /** Whether the video feed shows: only where the video tab has a page. */
    public static boolean isVideoEnabled() {
        return !getInstance().isTabDisabled();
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
