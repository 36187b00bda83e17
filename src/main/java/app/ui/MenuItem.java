/*
 * Mutable holder for one menu entry: a title, a drawable resource id and a MenuAction payload, set
 * in the constructor and replaceable through setters.
 */
package app.ui;

import androidx.annotation.DrawableRes;

public class MenuItem {
    /**
     * The annotation lets lint check values passed to the constructor; the setter takes a plain
     * int without that check.
     */
    private @DrawableRes
    int iconRes;
    private String title;
    private MenuAction payload;

    public MenuItem(String title, @DrawableRes int iconRes, MenuAction payload) {
        this.title = title;
        this.iconRes = iconRes;
        this.payload = payload;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPayload(MenuAction payload) {
        this.payload = payload;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuAction getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }
}
