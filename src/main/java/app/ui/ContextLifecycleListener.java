/*
 * Callback contract with five lifecycle hooks, create, start, resume, pause and stop, each given
 * the Context concerned.
 */
package app.ui;

import android.content.Context;

/**
 * 上下文生命周期监听器
 */
public interface ContextLifecycleListener {

    void onCreate(Context context);


    void onStart(Context context);


    void onResume(Context context);


    void onPause(Context context);


    void onStop(Context context);
}
