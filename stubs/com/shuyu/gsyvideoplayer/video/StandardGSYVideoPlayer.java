/*
 * Stand-in for the GSY video player library's standard player (com.shuyu:GSYVideoPlayer, not
 * served): a frame with a title, a back button and a fullscreen button. It decodes nothing:
 * starting, pausing, resuming and completing only change its state (and tell its listeners), and
 * its fullscreen is a copy tagged GSYVideoManager.FULL_WINDOW_TAG over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class StandardGSYVideoPlayer extends GSYVideoView {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private GSYStateUiListener stateUiListener;
    private VideoAllCallBack callBack;
    private String url = "";
    private String title = "";

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        fullscreenButton = new ImageView(context);
        bar.addView(backButton);
        bar.addView(titleTextView);
        bar.addView(fullscreenButton);
        addView(bar);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        this.stateUiListener = listener;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    /**
     * The library prepares the media in the background and reports onPrepared later; this stub
     * calls onStartPrepared and onPrepared at once and goes straight to playing.
     */
    public void startPlayLogic() {
        if (callBack != null) {
            callBack.onStartPrepared(url, title, this);
            callBack.onPrepared(url, title, this);
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The library returns a new full-screen player; this stub adds an empty tagged frame, ignores
     * both bar flags and returns this same player.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        FrameLayout full = new FrameLayout(context);
        full.setTag(GSYVideoManager.FULL_WINDOW_TAG);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(full);
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }
}
