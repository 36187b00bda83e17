/*
 * Stand-in for the AMap location SDK's transport wrapper (repackaged as app.ui.TransportWrapper):
 * wraps a transport that sends nothing.
 */
package app.ui;

public final class TransportWrapper {
    public TransportWrapper(BaseTransport transport) {
    }
}
