/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package shared

import android.widget.Toast
import app.common.core.support.util.AppUtils2

/** Short messages to the user. */
class ToastHelper {
    companion object {
        fun showMessage(message: String) {
            Toast.makeText(AppUtils2.getApplication(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
