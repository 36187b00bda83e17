// Stand-in for an express (template) ad of the second ad SDK (com.bykv.vk.openvk.TTNtExpressObject;
// obfuscated callback names kept): there is no renderer or player, so no listener is called.
package com.bykv.vk.openvk;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNtExpressObject {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    /** OooO00o click, OooO0O0 render failure, OooO0OO render success, OooO0Oo show. */
    public interface ExpressNtInteractionListener {
        void OooO00o(View view, int type);

        void OooO0O0(View view, String message, int code);

        void OooO0OO(View view, float width, float height);

        void OooO0Oo(View view, int type);
    }

    /** The ad's video events. */
    public interface ExpressVideoListener {
        void OooO00o();

        void OooO0O0(long progress, long duration);

        void OooO0OO();

        void OooO0Oo();

        void OooO0o();

        void OooO0o0(int errorCode, int extra);

        void OooO0oO();

        void OooO0oo();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
    }

    public void setVideoListener(ExpressVideoListener listener) {
    }

    public void render() {
    }

    public View getExpressNtView() {
        return null;
    }
}
