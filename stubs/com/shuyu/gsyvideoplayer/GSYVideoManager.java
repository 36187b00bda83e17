/*
 * Stand-in for the GSY video player library (com.shuyu:GSYVideoPlayer, not served on Maven Central):
 * only the member the app calls. A full-window player is a view tagged FULL_WINDOW_TAG in the
 * activity's content; backFromWindowFull removes it.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GSYVideoManager {
    public static final String FULL_WINDOW_TAG = "gsy_full_window";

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
