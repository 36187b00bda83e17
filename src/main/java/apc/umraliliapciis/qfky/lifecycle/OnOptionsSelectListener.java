/*
 * Callback that receives three int option values together with a View.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.view.View;

public interface OnOptionsSelectListener {
    @SuppressWarnings("UnusedReturnValue")
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
