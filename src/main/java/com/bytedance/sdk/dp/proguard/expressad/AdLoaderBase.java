package com.bytedance.sdk.dp.proguard.expressad;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ui.AdLoader2;
import app.ui.AdRequestInfo;
import app.ui.AppContext;
import app.ui.DialogConfig;

/** A loader of the third ad SDK: {@link #load()} stores the ads in the ad cache. */
public abstract class AdLoaderBase extends AdLoader2 {
    protected final DialogConfig config;
    protected final TTObNative obNative;

    public AdLoaderBase(DialogConfig config) {
        super(config);
        this.config = config;
        this.obNative = new TTObNative(AppContext.getContext());
    }

    @Override
    public abstract void load();

    public TTObSlot.Builder createSlotBuilder() {
        return new TTObSlot.Builder().setCodeId(config.getTitle());
    }

    @Override
    public void doLoad() {
        load();
    }

    /** The ads go to the ad cache, not to the callback. */
    @Override
    public void doRequest(AdRequestInfo requestInfo, Callback callback) {
        load();
    }
}
