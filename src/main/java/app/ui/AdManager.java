package app.ui;

import android.app.Activity;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The app's ad manager: loads native (template) ads of a given size through {@link AdLoader} for the
 * cleaner pages, and keeps the content SDK's ad listeners by the listener key of the ad model
 * ({@link DialogConfig#getGravity()}) (listeners, listenerMap and adListeners are one map), and their
 * loaded ads by ad model, first loaded first out.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public final Map<Integer, IDPAdListener> listeners = new HashMap<>();
    public final Map<Integer, IDPAdListener> listenerMap = listeners;
    public final Map<Integer, IDPAdListener> adListeners = listeners;

    private final Map<DialogConfig, LinkedList<AdListeners>> ads = new HashMap<>();
    private final Map<DialogConfig, Integer> loaderTypes = new HashMap<>();
    private final Map<DialogConfig, AdLoader2> loaders = new HashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Width and height in dp; a height of 0 lets the ad choose its own. */
    public void loadNativeAd(Activity activity, String unitId, float width, float height, AdCallbacks.NativeAdListener listener) {
        AdLoader.loadFloatAd(activity, unitId, width, height, listener);
    }

    /** Caches a loaded ad of this ad model (putAd, addAd, addAdItem and cacheAd are one call). */
    public synchronized void putAd(DialogConfig model, AdListeners ad) {
        if (model == null || ad == null) {
            return;
        }
        LinkedList<AdListeners> list = ads.get(model);
        if (list == null) {
            list = new LinkedList<>();
            ads.put(model, list);
        }
        list.add(ad);
    }

    public void addAd(DialogConfig model, AdListeners ad) {
        putAd(model, ad);
    }

    public void addAdItem(DialogConfig model, AdListeners ad) {
        putAd(model, ad);
    }

    public void cacheAd(DialogConfig model, AdListeners ad) {
        putAd(model, ad);
    }

    /** Takes the oldest cached ad of this ad model, or null. */
    public synchronized AdListeners getAd(DialogConfig model) {
        LinkedList<AdListeners> list = model == null ? null : ads.get(model);
        return list == null || list.isEmpty() ? null : list.removeFirst();
    }

    public AdListeners getAdListeners(DialogConfig model) {
        return getAd(model);
    }

    /** Whether more than {@code index} ads of this ad model are cached (hasAd, canShowAd, canInsertAd). */
    public synchronized boolean hasAd(DialogConfig model, int index) {
        LinkedList<AdListeners> list = model == null ? null : ads.get(model);
        return list != null && list.size() > index;
    }

    public boolean canShowAd(DialogConfig model, int index) {
        return hasAd(model, index);
    }

    public boolean canInsertAd(DialogConfig model, int index) {
        return hasAd(model, index);
    }

    /** Drops the listener, loaders and cached ads of the ad models under this listener key. */
    public synchronized void release(int key) {
        listeners.remove(key);
        Iterator<Map.Entry<DialogConfig, LinkedList<AdListeners>>> it = ads.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<DialogConfig, LinkedList<AdListeners>> entry = it.next();
            if (entry.getKey().getGravity() == key) {
                for (AdListeners ad : entry.getValue()) {
                    ad.destroy();
                }
                it.remove();
            }
        }
        loaders.keySet().removeIf(model -> model.getGravity() == key);
        loaderTypes.keySet().removeIf(model -> model.getGravity() == key);
    }

    public void releaseAds(int key) {
        release(key);
    }

    /** Notes the ad type of an ad model and its listener, to load it later with {@link #loadRequest}. */
    public synchronized void registerRequest(int type, DialogConfig model, IDPAdListener listener) {
        if (model == null) {
            return;
        }
        loaderTypes.put(model, type);
        if (listener != null) {
            listeners.put(model.getGravity(), listener);
        }
    }

    /** Loads ads of a registered ad model while no more than {@code count} of them are cached. */
    public void loadRequest(DialogConfig model, int count) {
        AdLoader2 loader;
        synchronized (this) {
            if (model == null || hasAd(model, count)) {
                return;
            }
            loader = loaders.get(model);
            Integer type = loaderTypes.get(model);
            if (loader == null && type != null) {
                loader = com.bytedance.sdk.dp.proguard.ad2.AdLoader.create(type, model);
                if (loader != null) {
                    loaders.put(model, loader);
                }
            }
        }
        if (loader != null) {
            loader.load();
        }
    }

    public void registerAndLoad(int type, DialogConfig model, IDPAdListener listener) {
        registerRequest(type, model, listener);
        loadRequest(model, 0);
    }

    /** The ad code id that a request names as its fallback ad, or "". */
    public String getAdTag(DialogConfig model) {
        return model == null || model.getTitle() == null ? "" : model.getTitle();
    }
}
