package app.framework.base.application;

import app.ui.AdAppConfig;
import app.ui.AdDisplayConfig;
import app.ui.AdExtraConfig;
import app.ui.AdInfoProvider;
import app.ui.AdLoadConfig;
import app.ui.AdSchedule;
import app.ui.AdUnitConfig;
import app.ui.DeviceInfoProvider;
import app.ui.PluginInfo;
import app.ui.TextProvider;

/**
 * The running application ({@link app.common.sdk.context.AppContextHolder}) as the ad SDK sees it: the
 * configuration it asks the app for. The app's Application implements these hooks (AdConfigBase).
 */
public abstract class AppContextHolder extends app.common.sdk.context.AppContextHolder {
    public abstract AdUnitConfig getAdUnitConfig();

    public abstract TextProvider getTextProvider();

    public abstract AdLoadConfig getAdLoadConfig();

    public abstract AdExtraConfig getAdExtraConfig();

    public abstract AdDisplayConfig getAdDisplayConfig();

    public abstract AdInfoProvider getAdInfoProvider();

    public abstract boolean isAdEnabled();

    public abstract AdAppConfig getAdAppConfig();

    public abstract AdSchedule getAdSchedule();

    public abstract DeviceInfoProvider getDeviceInfoProvider();

    public abstract PluginInfo getPluginInfo();
}
