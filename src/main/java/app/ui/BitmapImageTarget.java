/*
 * Glide target that shows a loaded Bitmap by setting it straight onto the wrapped ImageView.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageTarget(ImageView ivBanner) {
        super(ivBanner);
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // Glide also calls this with null when the load is cleared, which empties the view.
        view.setImageBitmap(bitmap);
    }

    @Deprecated
    public BitmapImageTarget(ImageView ivBanner, boolean waitForLayout) {
        // Passes waitForLayout through to Glide's ImageViewTarget.
        super(ivBanner, waitForLayout);
    }
}
