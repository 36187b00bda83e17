package app.ui.graphics;

import android.graphics.Paint;

/**
 * An anti-aliased Paint that is set up by callbacks: {@link #applyConfigurer} resets it and runs one, and the alpha
 * callback runs again after each colour change, so an owner's alpha outlives colour and style changes.
 */
public class PaintWrapper extends Paint {
    /** Sets a paint up. */
    public interface PaintConfigurerCallback {
        void configure(Paint paint);
    }

    private PaintConfigurerCallback alphaCallback;

    public PaintWrapper() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    public void setAlphaCallback(PaintConfigurerCallback callback) {
        alphaCallback = callback;
        applyAlpha();
    }

    /** Resets the paint, runs {@code configurer}, then the alpha callback. */
    public void applyConfigurer(PaintConfigurerCallback configurer) {
        reset();
        setAntiAlias(true);
        configurer.configure(this);
        applyAlpha();
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        applyAlpha();
    }

    private void applyAlpha() {
        if (alphaCallback != null) {
            alphaCallback.configure(this);
        }
    }
}
