/*
 * Single-method callback that hands a boolean outcome to its listener.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

public interface BooleanCallback {
    void call(boolean result);
}
