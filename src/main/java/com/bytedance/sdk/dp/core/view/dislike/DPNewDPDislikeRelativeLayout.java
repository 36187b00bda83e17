package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The content box with its opening animation: while the clip is on, only {@code drawingClip} pixels
 * of it are drawn, from the top down or from the bottom up.
 */
public class DPNewDPDislikeRelativeLayout extends DPDislikeRelativeLayout {
    private boolean clipAnimationEnable;
    private boolean fromBottomToTop;
    private int drawingClip;

    public DPNewDPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipAnimationEnable(boolean enable) {
        clipAnimationEnable = enable;
    }

    public void setFromBottomToTop(boolean fromBottomToTop) {
        this.fromBottomToTop = fromBottomToTop;
    }

    public void setDrawingClip(int drawingClip) {
        this.drawingClip = drawingClip;
    }

    /** The pages sit in the box's own layout; nothing more to keep. */
    public void setPageFlipper(DPPageFlipper pageFlipper) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipAnimationEnable) {
            int height = getHeight();
            if (fromBottomToTop) {
                canvas.clipRect(0, drawingClip, getWidth(), height);
            } else {
                canvas.clipRect(0, 0, getWidth(), drawingClip);
            }
        }
        super.dispatchDraw(canvas);
    }
}
