/*
 * Callback base for the draw widget. Every method has an empty body, so a subclass overrides only
 * the events it needs and the others do nothing. IDPVideoCardListener extends it, and
 * DPWidgetDrawParams and DPWidgetGridParams each hold one as mListener.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Told about the draw widget's requests, pages, videos and clicks; the app overrides what it wants to hear. */
public abstract class IDPDrawListener {
    public void onDPRequestStart(Map<String, Object> map) {
    }

    /**
     * Unlike the start and fail hooks, success receives a list of maps rather than a single map.
     */
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    /**
     * The only hook here that also gets a position, with its extra data in the map.
     */
    public void onDPPageChange(int position, Map<String, Object> extraInfo) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPClickAvatar(Map<String, Object> map) {
    }

    public void onDPClickAuthorName(Map<String, Object> map) {
    }

    public void onDPClickComment(Map<String, Object> map) {
    }

    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
    }

    public void onDPClose() {
    }

    public void onDPReportResult(boolean success, Map<String, Object> map) {
    }
}
