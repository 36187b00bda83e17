// Stand-in for the video engine's event queue (com.ss.ttvideoengine.log.VideoEventManager): nothing
// plays, so no event is ever queued.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;

public final class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private VideoEventManager() {
    }

    public void setListener(VideoEventListener listener) {
    }

    public JSONArray popAllEvents() {
        return new JSONArray();
    }
}
