/*
 * Callback that receives the four edges of a changed rectangle as ints.
 */
package app.ui;

public interface BoundsListener {
    void onBoundsChanged(int left, int top, int right, int bottom);
}
