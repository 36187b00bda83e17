/*
 * A RelativeLayout that calls an optional callback after each layout pass, once its children have
 * been placed.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The dislike dialog's content box: tells its callback when a layout pass is done. */
public class DPDislikeRelativeLayout extends RelativeLayout {
    private Callback callback;

    public DPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The callback runs after super.onLayout, so child positions and sizes are final when it
        // reads them.
        super.onLayout(changed, l, t, r, b);
        // It fires on every pass, changed or not, so the callback may run many times.
        if (callback != null) {
            callback.onLayoutFinished();
        }
    }

    public interface Callback {
        void onLayoutFinished();
    }
}
