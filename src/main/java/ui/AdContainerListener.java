package ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.FullScreenAdListener;

/** Puts a loaded ad's view into a frame; on an error (or no ad) the frame is hidden. */
public class AdContainerListener implements FullScreenAdListener {
    private final FrameLayout frame;

    public AdContainerListener(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public void onLoaded(View view) {
        frame.removeAllViews();
        frame.addView(view);
        frame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        frame.removeAllViews();
        frame.setVisibility(View.GONE);
    }
}
