package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

/** Places the dislike dialog's content by its anchor: below it when it fits, else above; arrows point at it. */
public final class DislikeHelper {
    private static final DislikeHelper INSTANCE = new DislikeHelper();

    private DislikeHelper() {
    }

    public static DislikeHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, DislikeDialog dialog, View anchor, boolean clip, int contentHeight) {
        DislikeState state = dialog.getState();
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int below = location[1] + anchor.getHeight();
        state.reversed = below + contentHeight <= ScreenUtils.getScreenHeight(context);
        state.offset = state.reversed ? below : location[1] - contentHeight;
        state.arrowsVisible = state.offset >= 0;
        if (!state.arrowsVisible) {
            state.offset = 0;
        }
        if (state.arrowsVisible) {
            dialog.setArrowVisible(state.reversed);
        } else {
            dialog.hideArrows();
        }
    }

    /** Where the content goes: below the anchor (reversed) or above, its top, and whether the arrows show. */
    public static class DislikeState {
        public boolean reversed;
        public boolean arrowsVisible;
        public int offset;
    }
}
