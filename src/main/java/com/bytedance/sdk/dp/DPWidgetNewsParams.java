package com.bytedance.sdk.dp;

/** The news widgets' settings (feed tabs, cards, related news). */
public final class DPWidgetNewsParams {
    public String mScene = "";
    public String mNewsListAdCodeId;
    public String mRelatedAdCodeId;
    /** Horizontal padding of the list, in dp (ads are sized to the screen width less twice this). */
    public int mPadding;
    public int mOffscreenPageLimit;
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
