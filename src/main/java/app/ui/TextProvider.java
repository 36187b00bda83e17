package app.ui;

/** Texts the ad SDK shows on its own pages, provided by the application. */
public interface TextProvider {
    String getTitle();

    String getSubtitle();

    /** Null when there is no description. */
    String getDescription();
}
