/*
 * Stand-in for WorldBufferView of the com.acap.world view library (not served by any registry here):
 * a view that draws a world which may be wider or taller than the view, scrolled by dragging. Press
 * and tap are reported in world coordinates; drawing happens on a canvas already moved by the scroll.
 */
package com.acap.world;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class WorldBufferView extends View {
    private final WorldParameter world = new WorldParameter();
    private float downX;
    private float downY;
    private int downScrollX;
    private int downScrollY;
    private boolean dragging;

    public WorldBufferView(Context context) {
        super(context);
    }

    public WorldBufferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorldBufferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WorldParameter getWorldParams() {
        return world;
    }

    /** Lays the world out again for the view's size (once it has one) and redraws. */
    public void requestWorldLayout() {
        if (getWidth() > 0) {
            layoutWorld(getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutWorld(w, h);
    }

    private void layoutWorld(int width, int height) {
        world.viewportWidth = width;
        world.viewportHeight = height;
        onWorldLayout(world, width, height);
        scrollWorldTo(getScrollX(), getScrollY());
    }

    /** Sets the world's size; by default the world is the view. */
    public void onWorldLayout(WorldParameter world, int width, int height) {
        world.setWorldSize(width, height);
    }

    /** Scrolls so that the view shows the world from (x, y), kept inside the world. */
    public void scrollWorldTo(int x, int y) {
        int maxX = Math.max(0, world.getWorldWidth() - world.viewportWidth);
        int maxY = Math.max(0, world.getWorldHeight() - world.viewportHeight);
        scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    public void onPressChanged(boolean press, float x, float y) {
    }

    public void onTap(float x, float y) {
    }

    public void onDrawWorld(Canvas canvas) {
    }

    public void onDrawWorldForeground(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawWorld(canvas);
        onDrawWorldForeground(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float worldX = event.getX() + getScrollX();
        float worldY = event.getY() + getScrollY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                downScrollY = getScrollY();
                dragging = false;
                onPressChanged(true, worldX, worldY);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    onPressChanged(false, worldX, worldY);
                }
                if (dragging) {
                    scrollWorldTo((int) (downScrollX - dx), (int) (downScrollY - dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    onPressChanged(false, worldX, worldY);
                    onTap(worldX, worldY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onPressChanged(false, worldX, worldY);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
