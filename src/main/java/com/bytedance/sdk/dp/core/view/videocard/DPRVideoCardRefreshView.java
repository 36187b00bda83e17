/*
 * A plain view that draws a grey stroked arc for a refresh progress. setProgress stores the
 * fraction and redraws, and onDraw sweeps the arc clockwise from twelve o'clock.
 */
package com.bytedance.sdk.dp.core.view.videocard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The video-card row's pull indicator: an arc that closes into a ring as the pull nears a refresh. */
public class DPRVideoCardRefreshView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public DPRVideoCardRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, turned into pixels by the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by the full stroke width keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        // The sweep is 360 times progress from -90 degrees; for example, 0.25 draws a quarter arc
        // from the top to the right and 1 closes the ring.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * progress, false, paint);
    }
}
