/*
 * Callback that receives a single int value when something changes.
 */
package app.ui;

public interface ChangeListener {
    void oNotify(int value);
}
