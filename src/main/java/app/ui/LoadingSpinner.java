/*
 * Drawable spinner of 12 spokes that an endless ValueAnimator turns in 30-degree steps. start
 * registers this drawable as the update listener; each update snaps the angle and invalidates;
 * draw then rotates the canvas by that angle before painting the spokes.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinner extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;
    public Path spokesPath = new Path();
    /**
     * Runs from 30 to 3600 linearly over 10 s and restarts forever. After snapping, each 30-degree
     * step lasts about 10000 × 30 / 3570 ≈ 84 ms.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    public LoadingSpinner() {
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke half-thickness, never below 1 px. Bounds 220 px wide give 10, so each spoke spans
        // x 160 to 220 and is 20 px thick; the path is rebuilt only when the size changes.
        float max = Math.max(1.0f, width / 22.0f);
        if (this.lastWidth != width || this.lastHeight != height) {
            this.spokesPath.reset();
            this.spokesPath.addCircle(width - max, height / 2.0f, max, Path.Direction.CW);
            this.spokesPath.addRect(width - (max * 5.0f), (height / 2.0f) - max, width - max, (height / 2.0f) + max, Path.Direction.CW);
            this.spokesPath.addCircle(width - (max * 5.0f), height / 2.0f, max, Path.Direction.CW);
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.save();
        canvas.rotate(this.angle, width / 2.0f, height / 2.0f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and grows by 17 for each spoke, so successive spokes are more
            // opaque.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(this.spokesPath, paint);
        }
        canvas.restore();
    }

    @Override // android.graphics.drawable.Animatable
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the value to multiples of 30, so 47 becomes 30 and 95 becomes 90,
        // and the spinner jumps one spoke at a time.
        this.angle = (((Integer) valueAnimator.getAnimatedValue()).intValue() / 30) * 30;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public void start() {
        // The running check keeps the listener from being added twice. stop removes the listener,
        // so a later start adds it again.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override // android.graphics.drawable.Animatable
    public void stop() {
        if (this.animator.isRunning()) {
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
