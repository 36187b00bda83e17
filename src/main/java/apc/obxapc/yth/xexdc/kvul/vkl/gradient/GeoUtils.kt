package apc.obxapc.yth.xexdc.kvul.vkl.gradient

import android.graphics.PointF

/** Plane geometry on (latitude, longitude) points. */
class GeoUtils {
    companion object {
        /** Straight-line distance between two points, in degrees. */
        fun distance(a: PointF, b: PointF): Double =
            Math.hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
    }
}
