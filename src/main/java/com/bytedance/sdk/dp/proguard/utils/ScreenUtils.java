package com.bytedance.sdk.dp.proguard.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** Screen size and dp/px conversion of the content SDK (px2dp, pxToDp and px2dip are one call). */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dp(px);
    }

    public static int px2dip(float px) {
        return px2dp(px);
    }

    /** Sets the visibility only when the view exists and it differs. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
