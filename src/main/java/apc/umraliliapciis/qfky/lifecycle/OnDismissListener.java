/*
 * Single-method callback that receives its argument as a plain Object.
 */
package apc.umraliliapciis.qfky.lifecycle;

public interface OnDismissListener {
    void onDismiss(Object pickerView);
}
