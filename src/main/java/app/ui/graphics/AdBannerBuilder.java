package app.ui.graphics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Countdown of an ad overlay: the text view counts the seconds down while the skip view stays hidden;
 * at zero the count hides and the skip view shows. Bound to a lifecycle, the countdown stops when it ends.
 */
public final class AdBannerBuilder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView countdown;
    private final View skip;
    private int seconds;
    private Lifecycle lifecycle;

    private AdBannerBuilder(TextView countdown, View skip) {
        this.countdown = countdown;
        this.skip = skip;
    }

    public static AdBannerBuilder create(TextView countdown, View skip) {
        return new AdBannerBuilder(countdown, skip);
    }

    public AdBannerBuilder setSeconds(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public AdBannerBuilder bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    /** Ties the countdown to its lifecycle; call {@link #start()} next. */
    public AdBannerBuilder build() {
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
        return this;
    }

    public void start() {
        skip.setVisibility(View.INVISIBLE);
        tick(seconds);
    }

    private void tick(int left) {
        if (left <= 0) {
            countdown.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            return;
        }
        countdown.setVisibility(View.VISIBLE);
        countdown.setText(String.valueOf(left));
        handler.postDelayed(() -> tick(left - 1), 1000L);
    }
}
