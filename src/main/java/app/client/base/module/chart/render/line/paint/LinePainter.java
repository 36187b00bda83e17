package app.client.base.module.chart.render.line.paint;

import android.graphics.Paint;

/** The line chart's painting: a style sets up the paint of one part. */
public final class LinePainter {
    private LinePainter() {
    }

    public interface PaintStyle {
        void applyTo(Paint paint);
    }
}
