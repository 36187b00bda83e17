package app.ui;

import android.app.Activity;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad manager: loads native (template) ads of a given size through {@link AdLoader} for the
 * cleaner pages, and keeps the content SDK's ad listeners by the listener key of the ad model
 * ({@link DialogConfig#getGravity()}).
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public final Map<Integer, IDPAdListener> listeners = new HashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Width and height in dp; a height of 0 lets the ad choose its own. */
    public void loadNativeAd(Activity activity, String unitId, float width, float height, AdCallbacks.NativeAdListener listener) {
        AdLoader.loadFloatAd(activity, unitId, width, height, listener);
    }
}
