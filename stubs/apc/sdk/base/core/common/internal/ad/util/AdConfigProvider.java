// Stand-in for the ad SDK's internal config provider (apc.sdk.base.core.common.internal.ad.util.AdConfigProvider).
package apc.sdk.base.core.common.internal.ad.util;

import android.content.Context;

/** Gives the SDK config that ad views are initialised with. */
public class AdConfigProvider {
    public static final AdConfigProvider instance = new AdConfigProvider();

    public Config getConfig(Context context) {
        return new Config();
    }

    /** The SDK's ad config; the stand-in's carries nothing. */
    public static class Config {
    }
}
