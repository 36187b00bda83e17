/*
 * Stand-in for the AMap location engine's request settings (com.brivono.RequestConfig): HTTPS is
 * used as the caller asks, never switched off, and an http URL becomes https.
 */
package com.brivono;

public final class RequestConfig {
    private static final RequestConfig INSTANCE = new RequestConfig();

    public static RequestConfig getInstance() {
        return INSTANCE;
    }

    public boolean resolveHttps(boolean useHttps) {
        return useHttps;
    }

    public static boolean isHttpsDisabled() {
        return false;
    }

    public static String toHttpsUrl(String url) {
        return url.startsWith("http://") ? "https://" + url.substring(7) : url;
    }
}
