/*
 * Text view that runs a single 1.5-second horizontal pulse: it becomes visible, scales on X from 1
 * to 1.2 and back to 1, then goes GONE. It reports true and then false to its listener. An
 * animation already running blocks a new start, and an audit flag set before startAnimation stops
 * the pulse from starting at all.
 */
package app.common.sdk.tab.clean.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "clean" badge that plays over the tools tab once: it shows, pulses, then hides, and tells its
 * listener when it appears and disappears. An audit user never sees it.
 */
public class CleanTabView extends AppCompatTextView {
    /**
     * Length of the whole pulse in milliseconds.
     */
    private static final long DURATION_MILLIS = 1500L;

    public interface OnVisibilityChange {
        void onChange(boolean visible);
    }

    private OnVisibilityChange listener;
    private boolean auditUser;
    private ObjectAnimator animator;

    public CleanTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAuditUser(boolean auditUser) {
        this.auditUser = auditUser;
    }

    public void setOnCleanTabAnimationVisibilityChange(OnVisibilityChange listener) {
        this.listener = listener;
    }

    public void startAnimation() {
        // Skipped for an audit user, and while a pulse runs, since animator stays non-null until
        // onAnimationEnd clears it. A finished pulse can be started again.
        if (auditUser || animator != null) {
            return;
        }
        setVisibility(View.VISIBLE);
        notifyVisible(true);
        // Scale keyframes 1, 1.2, 1 spread over 1500 ms, so the view is 20% wider at the midpoint
        // and back to normal width at the end.
        animator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.2f, 1f).setDuration(DURATION_MILLIS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the listener hears false, so the listener may start a new pulse
                // from its callback.
                animator = null;
                setVisibility(View.GONE);
                notifyVisible(false);
            }
        });
        animator.start();
    }

    private void notifyVisible(boolean visible) {
        // With no listener set, visibility changes are not reported.
        if (listener != null) {
            listener.onChange(visible);
        }
    }
}
