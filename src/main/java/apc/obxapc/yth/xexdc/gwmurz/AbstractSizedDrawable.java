/*
 * Base drawable that records its size and alpha so subclasses can draw with them. setBounds caches
 * the width and height. The constructor builds one PaintWrapper per drawable, and its alpha
 * callback copies the stored alpha onto the target it receives. Subclasses therefore draw with
 * paint, getWidth and getHeight instead of reading the bounds themselves.
 */
package apc.obxapc.yth.xexdc.gwmurz;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.ui.graphics.PaintWrapper;

public abstract class AbstractSizedDrawable extends Drawable {

    /**
     * Starts fully opaque. setAlpha only stores the value; it reaches drawing through the paint's
     * alpha callback.
     */
    private int alpha = 255;
    /**
     * Width and height stay 0 until setBounds runs.
     */
    private int width;
    private int height;
    /**
     * Public and created once per drawable; subclasses set its color and pass it to Canvas calls.
     */
    public PaintWrapper paint;

    public AbstractSizedDrawable() {
        paint = new PaintWrapper();
        // The callback reads this.alpha each time it is invoked, so later setAlpha calls take
        // effect without rebuilding the paint.
        paint.setAlphaCallback(target -> {
            target.setAlpha(this.alpha);
        });
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha or color, so the drawable is never treated as
        // fully covering what lies beneath it.
        return PixelFormat.TRANSLUCENT;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String doubleClassName(){
        repeatClassName();
        String className = AbstractSizedDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String repeatClassName(){
        String className = AbstractSizedDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super.setBounds runs first so Drawable's own bounds stay in step, then the size is
        // derived: (10, 20, 110, 60) gives width 100 and height 40; reversed edges give negative
        // sizes.
        super.setBounds(left, top, right, bottom);
        width = right - left;
        height = bottom - top;
    }

    public void pauseShort() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 41; i++) {
        }
    }

}
