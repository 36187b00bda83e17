package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.ui.AdLoader2;
import app.ui.AdRequestInfo;
import app.ui.AppContext;
import app.ui.DialogConfig;

/** A loader of the first ad SDK: {@link #load()} runs {@link #loadAd()}, which stores the ads in the ad cache. */
public abstract class AdLoader extends AdLoader2 {
    protected final DialogConfig loaderConfig;
    protected final TTAdNative adNative;

    public AdLoader(DialogConfig loaderConfig) {
        super(loaderConfig);
        this.loaderConfig = loaderConfig;
        this.adNative = new TTAdNative(AppContext.getContext());
    }

    public abstract void loadAd();

    public AdSlot.Builder createAdSlotBuilder() {
        return AdHelper.newBuilder().setCodeId(loaderConfig.getTitle());
    }

    @Override
    public void doLoad() {
        loadAd();
    }

    /** The ads go to the ad cache, not to the callback. */
    @Override
    public void doRequest(AdRequestInfo requestInfo, Callback callback) {
        load();
    }
}
