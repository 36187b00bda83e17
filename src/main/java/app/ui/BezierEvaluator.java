/*
 * Animation evaluator that maps a fraction t to a point on a cubic Bezier curve. The curve runs
 * from the start point, through the two control points fixed in the constructor, to the end point.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    private PointF firstControl;
    /**
     * This point is reused and returned on every call, so each evaluation overwrites the point
     * handed out before; callers that keep it must copy it.
     */
    public PointF result = new PointF();
    private PointF secondControl;

    public BezierEvaluator(PointF first, PointF second) {
        this.firstControl = first;
        this.secondControl = second;
    }

    public PointF evaluateCubicBezier(float t, PointF startValue, PointF endValue) {
        float u = 1.0f - t;
        float tt = t * t;
        float ttt = t * tt;
        float uu = u * u;
        float uuu = uu * u;
        // Bernstein weights: the start gets (1-t)^3, the first control 3(1-t)^2 t, the second
        // control 3(1-t) t^2 and the end t^3. At t = 0.5 these are 0.125, 0.375, 0.375 and 0.125,
        // summing to 1.
        float firstWeight = uu * 3.0f * t;
        float secondWeight = u * 3.0f * tt;
        this.result.x = (startValue.x * uuu) + (this.firstControl.x * firstWeight) + (this.secondControl.x * secondWeight) + (ttt * endValue.x);
        this.result.y = (uuu * startValue.y) + (firstWeight * this.firstControl.y) + (secondWeight * this.secondControl.y) + (ttt * endValue.y);
        return this.result;
    }

    @Override
    public Object evaluate(float t, Object start, Object end) {
        PointF startValue = (PointF) start;
        PointF endValue = (PointF) end;
        return evaluateCubicBezier(t, startValue, endValue);
    }
}
