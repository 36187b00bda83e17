/*
 * Turns the builder's settings into Glide RequestOptions and starts the load in into(). Each
 * RequestOptions call returns an options object, so the result is assigned back to the field.
 * centerCrop or centerInside must be called before into to take effect.
 */
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/** One image load, built by {@link ImageLoader}; scaling is chosen before into() starts it. */
public final class ImageRequest {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    ImageRequest(Context context, String url, Object tag, Bitmap.Config config, int width, int height) {
        this.context = context;
        this.url = url;
        // Only RGB_565 changes the decode format. Any other config, or null, keeps Glide's
        // default.
        if (config == Bitmap.Config.RGB_565) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        }
        // Both dimensions must be positive. With either one at 0, Glide sizes the image to the
        // target view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
    }

    public ImageRequest centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequest centerInside() {
        options = options.centerInside();
        return this;
    }

    /** Nothing is loaded for an empty url. */
    public void into(ImageView view) {
        // A null or empty url, or a null view, returns before Glide is called, so the view keeps
        // whatever it showed.
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(view);
    }
}
