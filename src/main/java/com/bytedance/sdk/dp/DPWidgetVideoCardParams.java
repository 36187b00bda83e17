package com.bytedance.sdk.dp;

import android.app.Activity;

/** The video-card row's settings: its ad code ids, host activity and listeners. */
public final class DPWidgetVideoCardParams {
    public String mScene = "";
    public String mVideoCardAdCodeId;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public Activity mActivity;
    public IDPVideoCardListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetVideoCardParams() {
    }

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }
}
