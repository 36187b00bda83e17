// Stand-in for the video engine's play info (com.ss.ttvideoengine.model.VideoRef): reads nothing from
// the JSON it is given, and refuses only a missing one.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
    public void extractFields(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException("no video info");
        }
    }
}
