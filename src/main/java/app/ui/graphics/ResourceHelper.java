/*
 * Static helpers fetch colours and drawables through ContextCompat against AppUtils2's application
 * context. Two cache types sit on top: BitmapCache forwards to the gradient package's shared
 * bitmap cache at scale 1, and DrawableCache memoises getDrawable2 results per resource id.
 */
package app.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.common.core.support.util.AppUtils2;

/** Reads the app's resources without a context at hand. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppUtils2.getApplication(), id);
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        return ContextCompat.getDrawable(AppUtils2.getApplication(), id);
    }

    /**
     * Each call returns a new, empty cache; reuse comes only from keeping the instance.
     */
    public static BitmapCache createBitmapCache() {
        return new BitmapCache();
    }

    public static DrawableCache createDrawableCache() {
        return new DrawableCache();
    }

    /** Bitmaps of drawable resources, decoded once each (the gradient package's scaled-bitmap cache at full size). */
    public static final class BitmapCache {
        public Bitmap getBitmap(@DrawableRes int id) {
            return apc.obxapc.yth.xexdc.kvul.vkl.gradient.BitmapCache.INSTANCE.getScaledBitmap(id, 1f);
        }
    }

    /** Drawables of resources, loaded once each. */
    public static final class DrawableCache {
        private final SparseArray<Drawable> drawables = new SparseArray<>();

        /**
         * Every caller of an id gets the same Drawable object, so changing its bounds or alpha
         * affects all of them; SparseArray is not thread-safe, so keep one cache on one thread.
         */
        public Drawable getDrawable3(@DrawableRes int id) {
            Drawable drawable = drawables.get(id);
            // Only non-null drawables are stored; a null result is fetched again on the next call.
            if (drawable == null) {
                drawable = getDrawable2(id);
                drawables.put(id, drawable);
            }
            return drawable;
        }
    }
}
