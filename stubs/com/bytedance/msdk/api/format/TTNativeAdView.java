/*
 * Stand-in for the mediation ad SDK's native-ad root view (com.bytedance.msdk.api.format.TTNativeAdView):
 * a plain FrameLayout; no ad is rendered into it here.
 */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {
    public TTNativeAdView(Context context) {
        super(context);
    }
}
