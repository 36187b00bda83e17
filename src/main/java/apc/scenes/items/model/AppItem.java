package apc.scenes.items.model;

import androidx.annotation.DrawableRes;

/** One scene card (Wi-Fi, cleaning, speed-up, network, installed or removed app) with its texts, icon and figure. */
public class AppItem {
    public final int type;
    /** Package of the app the card is about, or null. */
    public final String packageName;
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final String notifyTitle;
    public final String description;
    public final String summary;
    public final String tips;
    @DrawableRes
    public final int icon;
    /** The card's random figure (size, temperature, count ...). */
    public final int value;
    public final String action;

    public AppItem(int type, String packageName, String title, String subtitle, String buttonText,
                   String notifyTitle, String description, String summary, String tips,
                   @DrawableRes int icon, int value, String action) {
        this.type = type;
        this.packageName = packageName;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.notifyTitle = notifyTitle;
        this.description = description;
        this.summary = summary;
        this.tips = tips;
        this.icon = icon;
        this.value = value;
        this.action = action;
    }
}
