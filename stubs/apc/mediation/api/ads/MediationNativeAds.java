// Stand-in for the mediation ad SDK's native-ad loading behind core.base.common.ad.loader.AdManager
// and apc.sdk.core.ads.loader.AdDispatcher.
package apc.mediation.api.ads;

import android.app.Activity;
import android.content.Context;

import apc.sdk.core.ads.loader.AdDispatcher;
import apc.sdk.core.ads.loader.AdLoader;
import apc.sdk.core.ads.loader.AdRecord;
import core.base.common.ad.loader.AdLoadCallbacks;
import core.base.common.ad.loader.AdManager;
import core.base.common.ad.loader.AdSlot;

/** The SDK's native ads. The stand-in answers "no ad": every load reports onError(-1, "no ad") at once. */
public class MediationNativeAds implements AdManager.Sdk, AdDispatcher.Sdk {

    @Override
    public void load(Activity activity, AdSlot.Request request, AdLoadCallbacks.LoadListener listener) {
        listener.onError(-1, "no ad");
    }

    @Override
    public void destroy(Context context, int adType, String adId) {
    }

    @Override
    public void load(Activity activity, AdRecord.Builder record, AdLoader.Callback callback) {
        callback.onError(-1, "no ad");
    }
}
