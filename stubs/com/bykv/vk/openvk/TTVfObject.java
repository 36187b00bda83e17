// Stand-in for an ad of the second ad SDK (com.bykv.vk.openvk.TTVfObject): only its extra info.
package com.bykv.vk.openvk;

import java.util.HashMap;
import java.util.Map;

public class TTVfObject {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
