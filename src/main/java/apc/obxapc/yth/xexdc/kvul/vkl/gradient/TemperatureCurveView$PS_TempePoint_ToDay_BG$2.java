package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.graphics.Paint;

/** Paint of the ring behind today's point on the temperature curve: white fill. */
public final class TemperatureCurveView$PS_TempePoint_ToDay_BG$2 {
    private TemperatureCurveView$PS_TempePoint_ToDay_BG$2() {
    }

    public static void applyStyle(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(6f);
    }
}
