// Stand-in for the mediation ad SDK's banner ad view (apc.mediation.api.ads.view.BannerAdView).
package apc.mediation.api.ads.view;

import android.content.Context;
import android.widget.FrameLayout;

import apc.sdk.base.core.common.internal.ad.util.AdConfigProvider;
import app.ads.core.api.platform.AdPlatform;

/** Banner ad view. The stand-in has no ad to show; nothing here loads. */
public class BannerAdView extends FrameLayout {
    private AdPlatform.ADListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void init(AdConfigProvider.Config config, String unitId) {
        // the stand-in keeps no config
    }

    public void setListener(AdPlatform.ADListener listener) {
        this.listener = listener;
    }
}
