package common;

import app.ui.FullScreenAdListener;

/** Full-screen ad listener that only wants the loaded ad view ({@code onLoaded(View)}); errors are ignored. */
public interface OnViewLoadedListener extends FullScreenAdListener {

    @Override
    default void onError(int code, String message) {
    }
}
