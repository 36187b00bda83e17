package app.ui;

import android.app.Activity;

/** Ad entry of the cleaner pages: loads a native (template) ad of a given size through {@link AdLoader}. */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    /** Width and height in dp; a height of 0 lets the ad choose its own. */
    public void loadNativeAd(Activity activity, String unitId, float width, float height, AdCallbacks.NativeAdListener listener) {
        AdLoader.loadFloatAd(activity, unitId, width, height, listener);
    }
}
