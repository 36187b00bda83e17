/*
 * Callback that receives three int option values when the selection changes.
 */
package apc.umraliliapciis.qfky.lifecycle;

public interface OptionsSelectChangeListener {
    @SuppressWarnings("UnusedReturnValue")
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
