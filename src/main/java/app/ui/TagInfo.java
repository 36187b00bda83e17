package app.ui;

/** The tag of a request. */
public class TagInfo {
    public final String tag;

    public TagInfo(String tag) {
        this.tag = tag;
    }
}
