package app.ui;

import android.view.View;

/**
 * Listener of a full-screen (template) ad: gets the ad's view once loaded, or the error; shown, clicked
 * and closed events are optional.
 */
public interface FullScreenAdListener {
    void onLoaded(View view);

    void onError(int code, String message);

    default void onAdShow() {
    }

    default void onClick() {
    }

    default void onClosed() {
    }
}
