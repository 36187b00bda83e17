package app.weather.main.module.core.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A list item frame that tells when it comes on screen or goes off it: attached or detached (scrolled
 * in or out of a list) or made visible or hidden.
 */
public class VisibilityNotifier extends FrameLayout {
    /** Told the frame's new on-screen state. */
    public interface OnVisibleChangeListener {
        void onVisibleChange(Boolean visible);
    }

    private OnVisibleChangeListener listener;
    private Boolean visible;

    public VisibilityNotifier(@NonNull Context context) {
        this(context, null);
    }

    public VisibilityNotifier(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVisibleChangeListener(OnVisibleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        report(isShown());
    }

    @Override
    protected void onDetachedFromWindow() {
        report(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        report(isVisible && isAttachedToWindow());
    }

    private void report(boolean nowVisible) {
        if (listener != null && !Boolean.valueOf(nowVisible).equals(visible)) {
            visible = nowVisible;
            listener.onVisibleChange(nowVisible);
        }
    }
}
