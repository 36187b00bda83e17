package app.ui;

/** One playable file of a content item's video: its key and address. */
public class VideoBean {
    private final String key;
    private final String url;

    public VideoBean(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
