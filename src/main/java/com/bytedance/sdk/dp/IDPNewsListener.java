package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Told about the news feed's requests; the app overrides what it wants to hear. */
public abstract class IDPNewsListener {
    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }
}
