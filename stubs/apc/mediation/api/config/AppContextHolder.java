// Stand-in for the mediation ad SDK's config holder (apc.mediation.api.config.AppContextHolder).
package apc.mediation.api.config;

/** The SDK's app-wide config. The stand-in has no server config: the out-app switch is unset (null). */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Boolean getOutAppSwitch() {
        return null;
    }
}
