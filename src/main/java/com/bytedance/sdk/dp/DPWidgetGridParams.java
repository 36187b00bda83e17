/*
 * Settings of the video grid, made only through obtain, with the scene empty rather than null
 * until set.
 */
package com.bytedance.sdk.dp;

/** The video grid's settings. */
public final class DPWidgetGridParams {
    public String mScene = "";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }
}
