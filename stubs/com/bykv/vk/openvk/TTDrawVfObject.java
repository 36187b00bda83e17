// Stand-in for an ad of the second ad SDK (com.bykv.vk.openvk.TTDrawVfObject): only its extra info.
package com.bykv.vk.openvk;

import java.util.HashMap;
import java.util.Map;

public class TTDrawVfObject {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** The stand-in plays no video, so there is nothing to interrupt. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
