/*
 * Callback that receives a selected Date together with a View.
 */
package apc.umraliliapciis.qfky.lifecycle;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    @SuppressWarnings("UnusedReturnValue")
    void onTimeSelect(Date date, View v);
}
