/* Stand-in for the GSY video player library (not served): told each new player state. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
