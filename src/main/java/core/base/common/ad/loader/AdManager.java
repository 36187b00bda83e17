package core.base.common.ad.loader;

import android.app.Activity;
import android.content.Context;

import apc.mediation.api.ads.MediationNativeAds;

/** Loads and frees native ads through the ad SDK ({@link #sdk}). */
public final class AdManager {
    /** The ad SDK's native ads. */
    public interface Sdk {
        void load(Activity activity, AdSlot.Request request, AdLoadCallbacks.LoadListener listener);

        void destroy(Context context, int adType, String adId);
    }

    public static Sdk sdk = new MediationNativeAds();

    private AdManager() {
    }

    public static void loadAd(Activity activity, AdSlot.Request request, AdLoadCallbacks.LoadListener listener) {
        sdk.load(activity, request, listener);
    }

    public static void destroyAd(Context context, int adType, String adId) {
        sdk.destroy(context, adType, adId);
    }
}
