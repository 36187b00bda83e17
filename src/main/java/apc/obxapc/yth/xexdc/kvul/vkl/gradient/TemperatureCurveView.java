package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The temperature curve: as much of it as DrawViewTask needs. */
public final class TemperatureCurveView {
    private TemperatureCurveView() {
    }

    /** Draws a smooth curve through its points, with today's point marked. */
    public static class DrawView extends View {
        private final List<PointF> points = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        public DrawView(Context context) {
            super(context);
        }

        /** Takes {@code points} (PointF) as the curve and redraws {@code view}. */
        @SuppressWarnings("unchecked")
        public static void applyPoints(List points, DrawView view) {
            view.points.clear();
            view.points.addAll(points);
            view.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (points.isEmpty()) {
                return;
            }
            path.reset();
            GeoUtils.INSTANCE.buildCurvePath(path, points);
            paint.reset();
            TemperatureChart$PS_TempePoint_ToDay_Max$2.apply(paint);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            PointF today = points.get(0);
            TemperatureCurveView$PS_TempePoint_ToDay_BG$2.applyStyle(paint);
            canvas.drawCircle(today.x, today.y, paint.getStrokeWidth() * 2, paint);
        }
    }
}
