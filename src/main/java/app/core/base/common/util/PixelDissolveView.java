package app.core.base.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.PixelDissolveAnimator;

/** Draws a bitmap dissolving into scattering dots around a point, then nothing. */
public class PixelDissolveView extends View {
    private PixelDissolveAnimator animator;

    public PixelDissolveView(Context context) {
        super(context);
    }

    public PixelDissolveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dissolves the bitmap (which is recycled) centred on the point. */
    public void dissolve(Bitmap bitmap, PointF center) {
        animator = new PixelDissolveAnimator(bitmap, center, this);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            animator.drawPixels(canvas);
        }
    }

    /** Called once the animation has ended: nothing is drawn any more. */
    public void onDissolveEnd() {
        animator = null;
        invalidate();
    }
}
