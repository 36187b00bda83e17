package com.bytedance.sdk.dp.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The swipe-back frame of a content page. */
public class DPSwipeBackLayout extends FrameLayout {
    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears a swipe-back: its state and progress, and whether it finished or was reset. */
    public interface SwipeListener {
        void onSwipeStateChanged(int state);

        void onSwipeScrolled(int viewEdge, float scrollPercent);

        void onSwipeFinish();

        void onSwipeReset();
    }
}
