// Stand-in for the ad SDK's native ad view base (app.common.sdk.banner.view.NativeAdView).
package app.common.sdk.banner.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Base of the SDK's native ad views; {@link #start()} loads and shows the ad. */
public abstract class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public abstract void start();
}
