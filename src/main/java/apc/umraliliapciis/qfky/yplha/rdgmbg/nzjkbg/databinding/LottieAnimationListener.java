/*
 * Bridges AnimationEndListener to a string Callback. When an animation ends, the ImageView
 * argument is ignored and the stored callback, if one is set, receives an empty string.
 * setCallBack returns this, so it can be chained onto construction.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.widget.ImageView;

public class LottieAnimationListener implements AnimationEndListener {

    /**
     * Stays null until setCallBack runs; while it is null, animation ends are dropped without
     * error.
     */
    private Callback<String> callBack;

    @Override
    public void onAnimationEnd(ImageView imageView) {
        if (callBack != null) {
            callBack.call("");
        }
    }

    public LottieAnimationListener setCallBack(Callback<String> callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Returns the simple class name twice over, e.g.
     * LottieAnimationListenerLottieAnimationListener; an empty name comes back unchanged.
     */
    public String resolveClassName() {
        resolveSimpleName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String resolveSimpleName() {
        resolveTagName();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String resolveTagName() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public void warmUpTick() {
        for (int i = 0; i < 22; i++) {
        }
    }
    public void warmUpFade() {
        for (int i = 0; i < 53; i++) {
        }
    }
    public void warmUpSlide() {
        for (int i = 0; i < 53; i++) {
        }
    }
    public void warmUpPulse() {
        for (int i = 0; i < 32; i++) {
        }
    }
}
