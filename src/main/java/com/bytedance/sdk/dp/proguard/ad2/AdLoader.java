package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.ui.AdLoader2;
import app.ui.AdRequestInfo;
import app.ui.AppContext;
import app.ui.DialogConfig;

/**
 * A loader of the second ad SDK (adParams and adParam, vfNative and ttVfNative are one each): a loader
 * replaces {@link #load()} or the step {@link #loadAds()} that it runs; the ads go to the ad cache.
 */
public abstract class AdLoader extends AdLoader2 {
    protected final DialogConfig adParams;
    protected final DialogConfig adParam;
    protected final TTVfNative vfNative;
    protected final TTVfNative ttVfNative;

    public AdLoader(DialogConfig adParams) {
        super(adParams);
        this.adParams = adParams;
        this.adParam = adParams;
        this.vfNative = new TTVfNative(AppContext.getContext());
        this.ttVfNative = vfNative;
    }

    /**
     * The loader of the content SDK's ad type: 1 express draw ads, 2 native express ads, 4 native draw
     * ads; none for another type.
     */
    public static AdLoader2 create(int type, DialogConfig config) {
        switch (type) {
            case 1:
                return new VfExpressDrawFeedLoader(config);
            case 2:
                return new VfNativeExpressLoader(config);
            case 4:
                return new DrawFeedLoader(config);
            default:
                return null;
        }
    }

    public void loadAds() {
    }

    public VfSlot.Builder createSlotBuilder() {
        return new VfSlot.Builder().setCodeId(adParams.getTitle());
    }

    @Override
    public void doLoad() {
        loadAds();
    }

    /** The ads go to the ad cache, not to the callback. */
    @Override
    public void doRequest(AdRequestInfo requestInfo, Callback callback) {
        load();
    }
}
