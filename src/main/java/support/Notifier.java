/*
 * Shows short toasts through the application context; the one shared INSTANCE stands in for static
 * calls.
 */
package support;

import android.widget.Toast;

import app.common.core.support.util.AppUtils2;

/** Shows short messages to the user. */
public final class Notifier {
    public static final Notifier INSTANCE = new Notifier();

    private Notifier() {
    }

    public void show(String message) {
        Toast.makeText(AppUtils2.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
