/*
 * Callback interface that receives a Bitmap through onBitmapLoaded.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

}
