package apc.sdk.core.ads.loader;

import android.app.Activity;

import apc.mediation.api.ads.MediationNativeAds;

/** Hands ad records to the ad SDK ({@link #sdk}) to load. */
public final class AdDispatcher {
    /** The ad SDK's loading of one record. */
    public interface Sdk {
        void load(Activity activity, AdRecord.Builder record, AdLoader.Callback callback);
    }

    public static Sdk sdk = new MediationNativeAds();

    private AdDispatcher() {
    }

    public static void dispatch(Activity activity, AdRecord.Builder record, AdLoader.Callback callback) {
        sdk.load(activity, record, callback);
    }
}
