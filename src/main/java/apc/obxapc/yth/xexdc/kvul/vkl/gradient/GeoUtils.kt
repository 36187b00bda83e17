package apc.obxapc.yth.xexdc.kvul.vkl.gradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

/** Plane geometry on (latitude, longitude) points, and drawing helpers of the chart views. */
class GeoUtils {
    /** Makes [path] a smooth curve through [points], left to right. */
    fun buildCurvePath(path: Path, points: List<PointF>) {
        if (points.isEmpty()) return
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val a = points[i - 1]
            val b = points[i]
            val midX = (a.x + b.x) / 2
            path.cubicTo(midX, a.y, midX, b.y, b.x, b.y)
        }
    }

    /** Draws [text] centred on [cx] with its top at [top]. */
    fun drawCenterText(canvas: Canvas, text: String, cx: Float, top: Float, paint: Paint) {
        canvas.drawText(text, cx - paint.measureText(text) / 2, top - paint.fontMetrics.ascent, paint)
    }

    /** Draws [bitmap] centred on [cx] with its top at [top]. */
    fun drawCenterBitmap(canvas: Canvas, bitmap: Bitmap, cx: Float, top: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, cx - bitmap.width / 2f, top, paint)
    }

    /** Draws [bitmap] at [x] with its bottom on [height]. */
    fun drawBitmap(canvas: Canvas, bitmap: Bitmap, x: Int, height: Int, paint: Paint) {
        canvas.drawBitmap(bitmap, x.toFloat(), (height - bitmap.height).toFloat(), paint)
    }

    companion object {
        @JvmField
        val INSTANCE = GeoUtils()

        /** Straight-line distance between two points, in degrees. */
        fun distance(a: PointF, b: PointF): Double =
            Math.hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
    }
}
