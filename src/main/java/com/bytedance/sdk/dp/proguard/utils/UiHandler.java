package com.bytedance.sdk.dp.proguard.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler that passes each message to its callback (the presenters' delayed and immediate
 * deliveries). The callback implements one of the two names.
 */
public class UiHandler extends Handler {
    private final MessageCallback callback;

    public UiHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
            callback.handleMsg(msg);
        }
    }

    public interface MessageCallback {
        default void handleMessage(Message msg) {
        }

        default void handleMsg(Message msg) {
        }
    }
}
