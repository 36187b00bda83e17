package appui;

/** Switches of the list holders. */
public final class AppConfig {
    /** Whether BaseItemHolder wraps each item view in a ContainerLayout; off. */
    public static boolean wrapEnabled;

    private AppConfig() {
    }
}
