package app.ui;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

/** The content SDK's ad registry: the app's ad listeners, by the listener key of the ad model ({@link DialogConfig#getGravity()}). */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public final Map<Integer, IDPAdListener> listeners = new HashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }
}
