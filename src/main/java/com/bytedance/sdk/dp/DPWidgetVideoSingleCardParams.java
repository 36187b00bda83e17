package com.bytedance.sdk.dp;

/** The single video card's settings: what it hides, the player's ad code ids, listeners. */
public final class DPWidgetVideoSingleCardParams {
    public String mScene = "";
    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public boolean mIsHideBottomInfo;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public float mReportTopPadding = 64;
    public IDPVideoCardListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetVideoSingleCardParams() {
    }

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }
}
