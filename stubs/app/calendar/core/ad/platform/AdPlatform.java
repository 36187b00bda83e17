// Stand-in for the ad SDK's rolling banner view (app.calendar.core.ad.platform.AdPlatform): it has
// no ad to show, so start() never reports one and the slot stays empty.
package app.calendar.core.ad.platform;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdPlatform extends FrameLayout {
    /** The SDK's ad-view callbacks. */
    public interface ADListener extends app.ads.core.api.platform.AdPlatform.ADListener {
    }

    private ADListener listener;

    public AdPlatform(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String unitId) {
    }

    public void setRollTime(long millis) {
    }

    public void setTextColor(int colorRes) {
    }

    public void setListener(ADListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad: the stand-in has none. */
    public void start() {
    }

    public void destroy(Activity activity) {
        listener = null;
        removeAllViews();
    }
}
