/*
 * Mutable holder of ad settings: several text fields, a URL, a start time, a timeout and two
 * flags, each set through its own setter. Only content, title and url can be read back, and
 * getName reads the same field as getTitle.
 */
package app.ui;

public class AdConfig {
    private String content;
    private String url;
    private String subtitle;
    private String title;
    private String label;

    private long startTime;
    private int timeout;

    private boolean closable;
    private boolean enabled;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /** The name of the author or user that this holder stands for (its title). */
    public String getName() {
        // Returns the title field, so setTitle changes what both getName and getTitle return.
        return title;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

    public void setStartTime(long value) {
        this.startTime = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setClosable(boolean value) {
        this.closable = value;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
