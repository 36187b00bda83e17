package app.ui;

/** One image (or place) of a content item: its URL and text. */
public class PoiItem {
    private final String url;
    private final String address;

    public PoiItem(String url, String address) {
        this.url = url;
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }
}
