// Stand-in for the mediation ad SDK's feed (native) ad view (apc.mediation.api.ads.view.FeedAdView).
package apc.mediation.api.ads.view;

import android.content.Context;

import apc.sdk.base.core.common.internal.ad.util.AdConfigProvider;
import app.ads.core.api.platform.AdPlatform;
import app.common.sdk.banner.view.NativeAdView;

/**
 * Feed (native) ad view. The stand-in answers "no ad": {@link #start()} reports
 * {@code onError(-1, "no ad")} to the listener at once, on the calling thread.
 */
public class FeedAdView extends NativeAdView {
    private AdPlatform.ADListener listener;

    public FeedAdView(Context context) {
        super(context);
    }

    public void init(AdConfigProvider.Config config, String unitId) {
        // the stand-in keeps no config
    }

    public void setListener(AdPlatform.ADListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (listener != null) {
            listener.onError(-1, "no ad");
        }
    }
}
