/*
 * Stand-in for the AMap location SDK's HTTP adapter of its upload (com.brivono.HttpAdapter): the
 * SDK's server isn't had, so nothing is sent.
 */
package com.brivono;

import app.ui.TransportWrapper;

public final class HttpAdapter {
    public HttpAdapter(TransportWrapper transport) {
    }
}
