/*
 * Mutable holder for one card's title, content, drawable icon id and selected flag; the
 * constructor leaves selected false.
 */
package app.ui;

import androidx.annotation.DrawableRes;

public class CardInfo {
    private String title;
    private String content;
    private boolean selected;
    @DrawableRes
    private int icon;

    public CardInfo(String title, String content, @DrawableRes int icon) {
        this.title = title;
        this.content = content;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns this so selection can be chained, e.g. new CardInfo(title, content,
     * icon).setSelected(true).
     */
    public CardInfo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }
}
