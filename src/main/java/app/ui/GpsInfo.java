package app.ui;

import org.json.JSONObject;

/** The video model of a content item: its play info as JSON, its size in bytes and duration in seconds. */
public class GpsInfo {
    private final JSONObject videoJson;
    private final long time;
    private final float accuracy;

    public GpsInfo(JSONObject videoJson, long size, float duration) {
        this.videoJson = videoJson;
        this.time = size;
        this.accuracy = duration;
    }

    public JSONObject getVideoJson() {
        return videoJson;
    }

    /** The video's size. */
    public long getTime() {
        return time;
    }

    /** The video's duration in seconds. */
    public float getAccuracy() {
        return accuracy;
    }
}
