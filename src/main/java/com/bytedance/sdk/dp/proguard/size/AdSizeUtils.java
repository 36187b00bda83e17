package com.bytedance.sdk.dp.proguard.size;

import app.ui.AppContext;

import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

/** Ad sizes in dp. */
public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    /** The screen's height in dp, less {@code marginDp}: a full-screen (draw) ad's height. */
    public static int getHeight(int marginDp) {
        return ScreenUtils.px2dp(ScreenUtils.getScreenHeight(AppContext.getContext())) - marginDp;
    }
}
