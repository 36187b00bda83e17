/*
 * Filled rounded-rectangle drawable whose corner radius is half its height, which gives fully
 * rounded ends. The color is set once on the inherited paint. setBounds updates the cached size
 * through the base class and then derives the radius. draw uses that radius with the cached width
 * and height.
 */
package apc.obxapc.yth.xexdc.gwmurz;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class RoundRectDrawable extends AbstractSizedDrawable {

    /**
     * Stays 0 until the first setBounds, so drawing before bounds are set gives square corners.
     */
    private float radius;

    public RoundRectDrawable(int color) {
        // Only the color is set here; alpha is applied through the base class callback.
        paint.setColor(color);
    }

    public String duplicateClassName(){
        mirrorClassName();
        String className = RoundRectDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String mirrorClassName(){
        duplicateClassName();
        String className = RoundRectDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }
    public String echoClassName(){
        pairClassName();
        String className = RoundRectDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String pairClassName(){
        duplicateClassName();
        String className = RoundRectDrawable.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draws from (0, 0) using the cached size rather than from the bounds' left and top.
        float width = getWidth();
        float height = getHeight();

        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Integer division happens before widening to float: height 41 gives radius 20, and height
        // 40 also gives 20. This must follow super.setBounds so that getHeight already returns the
        // new height.
        radius = getHeight() / 2;
    }

    public void pauseTiny() {
        for (int i = 0; i < 97; i++) {
        }
    }

    public void pauseBrief() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void pauseQuick() {
        for (int i = 0; i < 7; i++) {
        }
    }

    public void pauseExtended() {
        for (int i = 0; i < 96; i++) {
        }
    }
}
