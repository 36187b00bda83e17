/*
 * Drops repeated clicks using one static flag shared by every subclass instance. The first
 * accepted click clears the flag and posts a reset to the main looper before calling
 * onSingleClick. Any click on any instance handled before that posted reset runs is ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean clickEnabled = true;

    private static final Runnable resetRunnable = () -> {
        clickEnabled = true;
    };

    @Override
    public final void onClick(View view) {
        if (clickEnabled) {
            clickEnabled = false;
            // The reset is posted before onSingleClick runs, so the flag is restored even if the
            // handler throws.
            handler.post(resetRunnable);

            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
