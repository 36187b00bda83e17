package app.ui;

import java.util.ArrayList;
import java.util.List;

/** The cover of a content item: image URL, place text, video duration and its play list. */
public class CellInfo {
    private final String url;
    private final String address;
    private final float accuracy;
    private final List<Object> videoList = new ArrayList<>();

    public CellInfo(String url, String address, float duration) {
        this.url = url;
        this.address = address;
        this.accuracy = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public List<Object> getVideoList() {
        return videoList;
    }
}
