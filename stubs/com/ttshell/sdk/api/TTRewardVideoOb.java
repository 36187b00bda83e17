// Stand-in for an ad of the third ad SDK (com.ttshell.sdk.api.TTRewardVideoOb): only its extra info.
package com.ttshell.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoOb {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
