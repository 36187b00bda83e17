/*
 * Glide bitmap transformation that rounds corners with a fixed pixel radius; equals, hashCode and
 * the disk cache key all depend on the radius, so Glide's memory and disk caches keep images of
 * different radii apart.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that rounds an image's corners by a radius in pixels. */
public class CornerTransform extends BitmapTransformation {
    private final int radius;

    public CornerTransform(int radiusPx) {
        radius = radiusPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; Glide's pool supplies the output bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * CornerTransform.class.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name followed by the radius, e.g. radius 8 gives the UTF-8 bytes of
        // "app.ui.CornerTransform8".
        messageDigest.update(("app.ui.CornerTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
