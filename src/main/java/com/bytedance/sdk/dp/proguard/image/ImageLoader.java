/*
 * Builds one image load. with() makes a fresh builder on each call, and the setters record the
 * url, tag, bitmap config and size and return the same builder so calls chain. build() hands those
 * values to an ImageRequest, which turns them into Glide options and starts the load.
 */
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;

/** Image loads of the content SDK's views, through Glide: with(context).load(url)...build().into(view). */
public final class ImageLoader {
    private final Context context;
    private String url;
    private Object tag;
    private Bitmap.Config config;
    private int width;
    private int height;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader url(String url) {
        return load(url);
    }

    public ImageLoader tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageLoader config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /**
     * The size only applies when both values are above 0 (see ImageRequest). resize(0, 0) leaves
     * the sizing to Glide.
     */
    public ImageLoader resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(context, url, tag, config, width, height);
    }
}
