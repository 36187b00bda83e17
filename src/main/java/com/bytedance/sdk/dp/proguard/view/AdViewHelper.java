package com.bytedance.sdk.dp.proguard.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays out an ad frame after its ad view is added: the frame shows, and the ad view fills its width,
 * centred. decorate, bindAdView and applyStyle are the callers' names for it.
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static void decorate(FrameLayout frame) {
        if (frame == null) {
            return;
        }
        frame.setVisibility(View.VISIBLE);
        for (int i = 0; i < frame.getChildCount(); i++) {
            frame.getChildAt(i).setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public static void bindAdView(FrameLayout frame) {
        decorate(frame);
    }

    public static void applyStyle(FrameLayout frame) {
        decorate(frame);
    }
}
