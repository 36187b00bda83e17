package app.ui;

/** The app's own promotion shown by the ad SDK: texts, images and link. */
public interface AdDisplayConfig {
    String getTitle();

    String getContent();

    String getButtonText();

    String getIconUrl();

    String getImageUrl();

    String getLinkUrl();
}
