/*
 * Reacts to swipe-back gestures on an activity. When the swipe state changes, it cancels the
 * activity's toasts and prepares the activity through SwipeActivityHelper. When the swipe
 * completes, it finishes the activity. The activity is held weakly, so both active callbacks do
 * nothing once it has been collected.
 */
package com.bytedance.sdk.dp.core.view.swipe;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ui.ToastUtils;

import java.lang.ref.WeakReference;

class SwipeFinishCallback implements DPSwipeBackLayout.SwipeListener {

    private final WeakReference<Activity> activityRef;

    public SwipeFinishCallback(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSwipeStateChanged(int state) {
        Activity activity = activityRef.get();
        if (activity != null) {
            // Any throwable from cancelling toasts is dropped so that prepare still runs.
            try {
                ToastUtils.cancelToasts(activity);
            } catch (Throwable ignored) {
            }
            SwipeActivityHelper.prepare(activity);
        }
    }

    @Override
    public void onSwipeScrolled(int viewEdge, float scrollPercent) {

    }

    @Override
    public void onSwipeFinish() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // Zero for both animation resources turns off the exit transition, so the swipe itself
            // is the only visible motion.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onSwipeReset() {

    }
}
