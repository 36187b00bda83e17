// Stand-in for an express (template) ad of the third ad SDK (com.ttshell.sdk.api.TTNativeExpressOb;
// obfuscated callback names kept): there is no renderer or player, so it has no view and calls no listener.
package com.ttshell.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressOb {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    /** OooO00o click, OooO0O0 show, OooO0OO render failure, OooO0Oo render success. */
    public interface ExpressObInteractionListener {
        void OooO00o(View view, int type);

        void OooO0O0(View view, int type);

        void OooO0OO(View view, String msg, int code);

        void OooO0Oo(View view, float width, float height);
    }

    /** The ad's video events. */
    public interface ExpressVideoObListener {
        void OooO00o();

        void OooO0O0(long current, long duration);

        void OooO0OO(int errorCode, int extraCode);

        void OooO0Oo();

        void OooO0o();

        void OooO0o0();

        void OooO0oO();

        void OooO0oo();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setExpressInteractionListener(ExpressObInteractionListener listener) {
    }

    public void setVideoObListener(ExpressVideoObListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTObDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
    }

    public View getExpressObView() {
        return null;
    }

    public void destroy() {
    }
}
