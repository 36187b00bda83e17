/*
 * Glide bitmap transformation that redraws an image with rounded corners. The radius is given in
 * dp and converted to pixels once, at construction. transform ignores the requested width and
 * height and passes the source to roundBitmap. roundBitmap paints the source through a
 * BitmapShader onto a same-size ARGB_8888 bitmap, taken from Glide's pool or newly created.
 * equals, hashCode and updateDiskCacheKey depend only on the class and the radius, so instances
 * with the same radius produce matching cache identities.
 */
package app.cleaner.module.feature.tools.speed.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    private float cornerRadius;
    public RoundedCornersTransform(Context context) {
        this(context, 4);
    }

    public RoundedCornersTransform(Context context, int i) {
        // Uses the system display density rather than the passed Context. For example, 4 dp at
        // density 2.75 gives an 11 px radius.
        this.cornerRadius = i * Resources.getSystem().getDisplayMetrics().density;
    }

    public String simpleNameTwiceK() {
        simpleNameTwiceM();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceL() {
        simpleNameTwiceK();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceM() {
        simpleNameTwiceL();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return roundBitmap(bitmapPool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name plus the four bytes of the float radius form the disk cache key, which
        // keeps entries for different radii apart.
        messageDigest.update(RoundedCornersTransform.class.getName().getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).cornerRadius == cornerRadius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransform.class.getName().hashCode() * 31 + Float.floatToIntBits(cornerRadius);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        // A null source yields null instead of a drawn bitmap.
        if (source == null) return null;

        // Takes a bitmap of the source's size from the pool first. The null check falls back to
        // createBitmap when the pool returns nothing.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP is set on both axes, but the rectangle matches the source size exactly, so no edge
        // pixels get stretched. Only the area inside the rounded rectangle is painted.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return result;
    }

    public void padLoopF() {
        for (int i = 0; i < 50; i++) {
        }
    }
}
