// Stand-in for an ad of the third ad SDK (com.ttshell.sdk.api.TTFeedOb): only its extra info.
package com.ttshell.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class TTFeedOb {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
