/*
 * Stand-in for the AMap location engine's connection settings (com.brivono.NetworkRequester): no
 * retry host, no connection of its own.
 */
package com.brivono;

import java.net.URLConnection;

public final class NetworkRequester {
    public static int retryCount = 0;
    public static String defaultText = "";

    /** Hands out a ready connection instead of opening one. */
    public interface ConnectionProvider {
        URLConnection getConnection();
    }
}
