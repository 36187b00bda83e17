package app.main.module.data.model;

/** A tool entry of the title bar (icon and the page it opens). */
public class ToolEntry {
    public String id;
    public String icon;
    public String url;

    public String getIcon() {
        return icon;
    }
}
