package app.ui;

import android.view.View;

/** Listener of a full-screen express ad: gets the ad's view once loaded, or the error. */
public interface FullScreenAdListener {
    void onLoaded(View view);

    void onError(int code, String message);
}
