package app.sdk.core.screen.launch.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.main.MainActivity;
import app.sdk.core.state.AppContextHolder;

/**
 * The launch page: (re)starts the app after a consent change. It restores the app's SDK state and
 * opens the main page.
 */
public class LaunchActivity extends Activity {
    public static final String EXTRA_SPLASH = "launch_splash";
    public static final String EXTRA_SOURCE = "launch_source";

    /** The running launch page, if any. */
    public static WeakReference<LaunchActivity> currentRef;

    public static void start(Context context, boolean showSplash, String source) {
        Intent intent = new Intent(context, LaunchActivity.class)
                .putExtra(EXTRA_SPLASH, showSplash)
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
        AppContextHolder.getInstance().restore();
        startActivity(new Intent(this, MainActivity.class));
        close();
    }

    public void close() {
        finish();
    }
}
