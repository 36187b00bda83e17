package app.ui;

import android.view.View;

/**
 * {@link FullScreenAdListener} with empty methods, for template ads that hand over their view (banners,
 * float ads): subclasses override the events they handle.
 */
public class BannerAdCallback implements FullScreenAdListener {
    @Override
    public void onLoaded(View view) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClosed() {
    }
}
