package app.ui;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/** An ad that a content-SDK ad loader ({@link AdLoader2}) hands back. */
public interface AdListeners {
    /** The ad's view (the same as {@link #getView()}). */
    View getAdView();

    View getView();

    /** Shows the ad's dislike choice (the same as {@link #setDislikeCallback}). */
    void showDislike(Activity activity, DislikeCallback callback);

    void setDislikeCallback(Activity activity, DislikeCallback callback);

    void setVideoCallback(VideoCallback callback);

    long getCreateTime();

    String getRequestId();

    Map<String, Object> getExtraMap();

    void destroy();

    interface DislikeCallback {
        void onSelected(int position, String value);

        void onCancel();

        default void onShow() {
        }
    }

    interface VideoCallback {
        void onVideoStart();

        void onVideoReplay();

        void onVideoPause();

        void onVideoContinue();

        void onVideoProgress(long current, long duration);

        void onVideoComplete();

        void onVideoError(int errorCode, int extraCode);

        void onVideoStop();
    }
}
