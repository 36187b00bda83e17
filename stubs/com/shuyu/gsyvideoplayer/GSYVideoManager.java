/*
 * Stand-in for the GSY video player library (com.shuyu:GSYVideoPlayer, not served on Maven Central):
 * only the members the app calls. A full-window player is a view tagged FULL_WINDOW_TAG in the
 * activity's content; backFromWindowFull removes it. The stand-in players decode nothing, so the
 * media-wide pause, resume, release and mute have nothing to act on.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GSYVideoManager {
    public static final String FULL_WINDOW_TAG = "gsy_full_window";
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
    }

    public static void onPause() {
    }

    public static void onResume(boolean seek) {
    }

    public static void releaseAllVideos() {
    }

    /** @return true when a full-window player was open and has been closed */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULL_WINDOW_TAG);
        if (full == null) {
            return false;
        }
        ((ViewGroup) full.getParent()).removeView(full);
        return true;
    }
}
