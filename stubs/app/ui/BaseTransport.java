/*
 * Stand-in for the AMap location SDK's upload transport (repackaged as app.ui.BaseTransport): the
 * SDK's server isn't had, so it sends nothing.
 */
package app.ui;

public class BaseTransport {
}
