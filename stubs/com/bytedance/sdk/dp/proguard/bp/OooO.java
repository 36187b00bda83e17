// Stand-in for the content SDK's obfuscated callback handler (com.bytedance.sdk.dp.proguard.bp.OooO).
package com.bytedance.sdk.dp.proguard.bp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler that passes each message to its callback. */
public class OooO extends Handler {
    /** Gets the messages. */
    public interface OooO00o {
        void a(Message message);
    }

    private final OooO00o callback;

    public OooO(Looper looper, OooO00o callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (callback != null) {
            callback.a(message);
        }
    }
}
