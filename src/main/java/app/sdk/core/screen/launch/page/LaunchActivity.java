package app.sdk.core.screen.launch.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The launch page that {@link app.ui.StartupGuard} opens; {@link #currentRef} points at the open one. */
public class LaunchActivity extends Activity {
    static final String EXTRA_RESTART = "restart";
    static final String EXTRA_SOURCE = "source";

    public static WeakReference<LaunchActivity> currentRef;

    public static void start(Context context, boolean restart, String source) {
        Intent intent = new Intent(context, LaunchActivity.class)
                .putExtra(EXTRA_RESTART, restart)
                .putExtra(EXTRA_SOURCE, source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentRef = new WeakReference<>(this);
    }

    public void close() {
        finish();
    }
}
