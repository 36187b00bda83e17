package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** Draws attention to a title-bar entry icon: an endless gentle pulse, and a callback once the icon is on screen. */
public class IconAnimator {
    public IconAnimator(View icon, boolean pulse, boolean reportShown, Runnable onShown) {
        if (pulse) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(icon, View.ROTATION, -8f, 8f);
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
        if (reportShown) {
            icon.post(onShown);
        }
    }
}
