/*
 * Static helpers that spin an ImageView about its own centre. rotateAnim turns it twice with an
 * accelerating pace and reports the end to an AnimationEndListener. rotateAnimClean repeats the
 * same spin endlessly and reports nothing.
 */
package cleaner.core.sdk.anim.clean.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.AnimationEndListener;

public class RotateAnimator {

    public static void rotateAnim(ImageView image, long durationTime, AnimationEndListener listener) {
        // Going from 0 to 720 degrees makes two full turns; pivot values of 0.5 relative to self
        // put the axis at the view's centre.
        Animation rotateAnimation = new RotateAnimation(0.0f, 2 * 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Setup animation with desired attributes.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(durationTime);
        // AccelerateInterpolator starts slowly and speeds up, so the two turns do not run at an
        // even rate.
        rotateAnimation.setInterpolator(new AccelerateInterpolator());

        rotateAnimation.setFillAfter(true);

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener receives the animated image itself; a null listener just skips the
                // notification.
                if (listener != null) {
                    listener.onAnimationEnd(image);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(rotateAnimation);
    }

    public static void rotateAnim(ImageView image, AnimationEndListener listener) {
        // The default duration is 2000 ms for both turns together.
        rotateAnim(image, 2 * 1000, listener);
    }

    public static void rotateAnimClean(ImageView image) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 2 * 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Setup animation with desired attributes.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(2 * 1000);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());

        // With INFINITE repeats, each 2000 ms cycle restarts at 0 degrees and accelerates again,
        // and the spin continues until the animation is cleared from the view.
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        // Start animation.
        image.startAnimation(rotateAnimation);
    }

    public String doubledClassName() {
        doubledSimpleName();
        String simpleName = RotateAnimator.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    /**
     * Returns the simple name twice, e.g. RotateAnimatorRotateAnimator; an empty name is returned
     * unchanged.
     */
    public String doubledSimpleName() {
        String simpleName = RotateAnimator.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public void spinIdleA() {
        for (int spinI = 0; spinI < 33; spinI++) {
        }
    }

    public void spinIdleB() {
        for (int spinI = 0; spinI < 19; spinI++) {
        }
    }

    public void spinIdleC() {
        for (int spinI = 0; spinI < 10; spinI++) {
        }
    }
}
