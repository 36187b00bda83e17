/*
 * Callback that is handed a built Toast to display.
 */
package app.ui;

import android.widget.Toast;

public interface ToastListener {

    /**
     * 显示Toast
     */
    void show(Toast toast);
}
