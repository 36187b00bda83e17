// Stand-in for the Baidu content-ad SDK's loader (com.baidu.mobads.sdk.api.NativeCPUManager).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** Loads content ads. The stand-in answers "no ad": loadAd reports onAdError("no ad", -1). */
public class NativeCPUManager {
    private final CPUAdListener listener;

    public NativeCPUManager(Activity activity, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int count, boolean showAd) {
        if (listener != null) {
            listener.onAdError("no ad", -1);
        }
    }

    /** Told about the loads. */
    public interface CPUAdListener {
        void onAdError(String message, int code);
    }
}
