/*
 * Lets a Bitmap encoder write a BitmapDrawable resource to a file. The drawable's bitmap is
 * wrapped in a BitmapResource backed by the given pool. That wrapper goes to the wrapped encoder
 * with the same file and options.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    private final BitmapPool resourcePool;

    private final ResourceEncoder<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(BitmapPool resourcePool,
                                 ResourceEncoder<Bitmap> bitmapEncoder) {
        this.resourcePool = resourcePool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // The strategy is whatever the wrapped bitmap encoder picks, so drawables and plain
        // bitmaps are cached the same way.
        return bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(@NonNull Resource<BitmapDrawable> data, @NonNull File file, @NonNull Options options) {
        // Returns the wrapped encoder's success flag; only the bitmap inside the drawable is
        // written.
        return bitmapEncoder.encode(new BitmapResource(data.get().getBitmap(), resourcePool), file, options);
    }
}
