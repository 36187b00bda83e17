/*
 * Single-method callback that is handed a View through customLayout.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.view.View;

public interface CustomLayoutListener {
    @SuppressWarnings("unused")
    void customLayout(View v);
}
