/*
 * Decodes drawable resources, scales them by a ratio and keeps each result in a process-wide map
 * keyed by the resource id and ratio pair. A later request with the same pair returns the stored
 * Bitmap instead of decoding again, so callers share those instances.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import app.common.core.support.util.AppUtils2

internal object BitmapCache {
    private val bitmapCache = hashMapOf<Pair<Int, Float>, Bitmap>()


    private fun scaleBitmap(origin: Bitmap, ratio: Float): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.preScale(ratio, ratio)
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        // Bitmap.createBitmap can return the source itself when the matrix leaves it unchanged
        // (ratio 1f), so the original is recycled only when a separate copy was made; otherwise
        // the returned bitmap would be recycled.
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }


    fun getScaledBitmap(id : Int, ratio : Float): Bitmap {
        // Pair compares by value, so two calls with (id, 0.5f) share one entry, while (id, 0.5f)
        // and (id, 0.25f) are decoded and stored separately.
        val key = Pair(id, ratio)
        if (bitmapCache[key] == null) {
            val bitmap = BitmapFactory.decodeResource(AppUtils2.getResources(), id)
            bitmapCache[key] = scaleBitmap(bitmap, ratio)
        }

        return bitmapCache[key]!!
    }

    fun tick() {
        tick()
        for (i in 0..4) {
        }
    }


    fun getDoubledNameB(): String {
        getDoubledNameC()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name else return name + name
    }
    fun getDoubledNameC(): String {
        getClassNameTwice()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name else return name + name
    }
    fun getClassNameTwice(): String {
        getDoubledNameC()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name else return name + name
    }

}
