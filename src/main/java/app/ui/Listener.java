/*
 * Gives EventHub.Callback a local name; it adds no methods of its own.
 */
package app.ui;

public interface Listener extends EventHub.Callback {
}
