package app.ui;

/** Item settings of a {@link ConfigModel}. */
public final class ItemConfig {
    private ItemConfig() {
    }

    /** One item (Gson bean). */
    public static class Item {
    }
}
