/*
 * Generic single-method callback delivering one value of type T.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

public interface Callback<T> {
    void call(T data);
}
