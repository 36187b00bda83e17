/*
 * An image view that clips its drawing to a rounded rectangle covering its full bounds.
 * setCornerRadius stores the radius and redraws, and onDraw builds the clip path again on each
 * draw.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are clipped to the given radius (px).
 */
public class DPRoundImageView extends AppCompatImageView {
    /**
     * Kept and reset on each draw rather than allocated in onDraw.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int cornerRadius;

    public DPRoundImageView(Context context) {
        super(context);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less leaves the image unclipped.
        if (cornerRadius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipping before super.onDraw bounds the image drawing by the path; for example, a
            // 200 by 100 view with radius 16 loses 16 px quarter-circle corners.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
