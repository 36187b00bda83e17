package app.ui;

/** Keys of the values handed to a routed page. */
public final class RouteKeys {
    public static final String SOLAR_TERM = "solar_term";
    public static final String YEAR = "year";
    public static final String BUNDLE = "bundle";

    private RouteKeys() {
    }
}
