package com.bytedance.sdk.dp;

import java.util.Map;

/** Told about a video card's requests, like {@link IDPDrawListener}, and about its clicks and shows. */
public abstract class IDPVideoCardListener extends IDPDrawListener {
    public void onDPClick(Map<String, Object> map) {
    }

    public void onDPClientShow(Map<String, Object> map) {
    }
}
