// Stand-in for an express (template) ad of the ad SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd):
// there is no renderer, so render() draws nothing and calls no listener.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void render() {
    }

    public View getExpressAdView() {
        return null;
    }
}
