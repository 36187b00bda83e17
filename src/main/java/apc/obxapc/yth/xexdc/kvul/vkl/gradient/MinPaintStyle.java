/*
 * A stateless line-painter style whose applyTo passes the given Paint unchanged to
 * TemperatureChart$PS_TempePoint_ToDay_Min$2.apply. It holds no fields, so one shared object is
 * enough.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.graphics.Paint;

import app.client.base.module.chart.render.line.paint.LinePainter;

public final class MinPaintStyle implements LinePainter.PaintStyle {

    /**
     * Callers can reuse this one object rather than creating new ones, since applyTo reads no
     * instance state.
     */
    public static final MinPaintStyle INSTANCE = new MinPaintStyle();

    @Override
    public final void applyTo(Paint paint) {

        // All the styling happens in this call; this class adds nothing before it or after it.
        TemperatureChart$PS_TempePoint_ToDay_Min$2.apply(paint);

    }

    public void idleLoopChain59(){for(int i=0;i<59;i++){}idleLoop68();}
    public String nameDoubledA() { nameDoubledC(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledB() { nameDoubledA(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledC() { nameDoubledD(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledD() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public void idleLoop68(){for(int i=0;i<68;i++){}}
    public void idleLoop58(){for(int i=0;i<58;i++){}}
    public void idleLoop50(){for(int i=0;i<50;i++){}}
    public void idleLoop71(){for(int i=0;i<71;i++){}}
}
