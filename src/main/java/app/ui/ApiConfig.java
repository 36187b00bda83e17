package app.ui;

/**
 * Where the content server is: the system property {@code dp.server} (e.g. "http://127.0.0.1:8080"),
 * empty by default, in which case no request is sent and each one fails.
 */
public final class ApiConfig {
    private ApiConfig() {
    }

    public static String getServer() {
        return System.getProperty("dp.server", "");
    }

    /** A signed request URL: timestamp, then the encoded signature. */
    public static String getUrlFormat() {
        return getServer() + "/api?ts=%d&signature=%s";
    }
}
