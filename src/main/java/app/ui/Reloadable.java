/*
 * Declares one action that asks a component to load its content again.
 */
package app.ui;

public interface Reloadable {

    void reload();
}
