package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.graphics.Paint;

/** Paint of today's point on the curve of the day's highest temperatures: a filled dot. */
public final class TemperatureChart$PS_TempePoint_ToDay_Max$2 {
    private TemperatureChart$PS_TempePoint_ToDay_Max$2() {
    }

    public static void apply(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(0xffff7a45);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(6f);
    }
}
