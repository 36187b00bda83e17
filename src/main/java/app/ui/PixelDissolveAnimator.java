/*
 * Animates a bitmap breaking into jittering, shrinking dots over 500 ms. The constructor samples
 * the bitmap into a grid of Pixel dots centred on the given point, then recycles the bitmap. On
 * each frame the PixelDissolveView is invalidated so it redraws. drawPixels paints every dot for
 * the current animated fraction from 0 to 1. Once the view is gone or not shown, the animation
 * cancels; at the end, the view's onDissolveEnd is called.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import app.core.base.common.util.PixelDissolveView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class PixelDissolveAnimator extends ValueAnimator {

    /**
     * Held weakly so a running animation does not keep a detached view alive.
     */
    private WeakReference<PixelDissolveView> viewRef;
    private Pixel[][] pixels;

    public PixelDissolveAnimator(Bitmap originBitmap, PointF boostPoint, PixelDissolveView pixelView) {
        viewRef = new WeakReference<>(pixelView);
        setFloatValues(0.f, 1.f);
        setDuration(500);
        pixels = createPixels(originBitmap, boostPoint);

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PixelDissolveView v = viewRef.get();
                if (v != null && v.isShown()) {
                    v.invalidate();
                } else {
                    // In Android's ValueAnimator, cancel also triggers onAnimationEnd, so
                    // onDissolveEnd still runs if the view is reachable.
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PixelDissolveView v = viewRef.get();
                if (v != null) {
                    v.onDissolveEnd();
                }
            }
        });
    }

    private Pixel[][] createPixels(Bitmap originBitmap, PointF boostPoint) {
        // The cell size is one sixth of the shorter side. For example, a 300x120 bitmap gives 20,
        // so 6 rows by 15 columns.
        float mMinSpanRatio = originBitmap.getHeight() > originBitmap.getWidth()
                ? originBitmap.getWidth() / 6.f
                : originBitmap.getHeight() / 6.f;
        int numRows = (int) (originBitmap.getHeight() / mMinSpanRatio);
        int numCols = (int) (originBitmap.getWidth() / mMinSpanRatio);
        // These offsets put the bitmap's centre at boostPoint.
        float left = boostPoint.x - originBitmap.getWidth() / 2f;
        float top = boostPoint.y - originBitmap.getHeight() / 2f;

        Pixel[][] p = new Pixel[numRows][numCols];

        for (int r = 0; r < p.length; ++r) {
            for (int c = 0; c < p[r].length; ++c) {
                Pixel pixel = new Pixel();
                float pixelX = c * mMinSpanRatio;
                float pixelY = r * mMinSpanRatio;
                // Each dot takes the colour of the top-left pixel of its cell.
                pixel.color = originBitmap.getPixel((int) pixelX, (int) pixelY);
                pixel.x = pixelX + left;
                pixel.y = pixelY + top;
                pixel.size = mMinSpanRatio;
                // span is the longer side and bounds the random jitter applied in draw.
                pixel.span = Math.max(originBitmap.getWidth(), originBitmap.getHeight());
                p[r][c] = pixel;
            }
        }
        // The bitmap is recycled here, so callers must not use it after constructing the animator.
        originBitmap.recycle();
        return p;
    }

    public class Pixel {

        public int color;
        public float x;
        public float y;
        public float size;
        public Paint paint;
        public int span;
        public Random random;
        public Pixel() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void draw(float rate, Canvas c) {
            paint.setColor(color);
            // Each draw moves the dot by nextInt(span) * 0.1 * a value in [-0.5, 0.5). With span
            // 300, a step stays under 15 px in each direction, and steps add up from frame to
            // frame.
            x += random.nextInt(span) * 0.1F * (random.nextFloat() - 0.5F);
            y += random.nextInt(span) * 0.1F * (random.nextFloat() - 0.5F);
            float bRate = rate;
            // The radius shrinks linearly, from size at rate 0 to zero at rate 1.
            c.drawCircle(x, y, size - bRate * size, paint);
        }
    }

    public void drawPixels(Canvas canvas) {
        for (int r = 0; r < pixels.length; ++r) {
            for (int c = 0; c < pixels[r].length; ++c) {
                // The animated value is the Float set by setFloatValues; it is parsed from its
                // string form once per dot.
                pixels[r][c].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }
}
