/*
 * A task step that plays a Lottie animation once and ends the task when it finishes. The
 * constructor attaches this object as both update and lifecycle listener and registers a release
 * callback that detaches both. call() reloads and starts the animation, and onAnimationEnd calls
 * BaseTask.finish() with no delay.
 */
package app.weather.main.module.ui.view.anim.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.framework.base.task.chain.step.runner.BaseTask;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.CompletionCallback;
import app.ui.StringDecoder;

public class LottieStopController extends BaseTask implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private LottieAnimationView animationView;

    public LottieStopController(LottieAnimationView animationView) {
        this.animationView = animationView;

        // Listeners are attached at construction, not in call(). An animation ending on this view
        // before call() runs would therefore also finish the task.
        animationView.addAnimatorUpdateListener(this);
        animationView.addAnimatorListener(this);

        // Release removes both listeners, so the view no longer calls into this task afterwards.
        doOnRelease((CompletionCallback) () -> {
            detachListeners(animationView);
        });
    }

    private void detachListeners(LottieAnimationView animationView) {
        animationView.removeUpdateListener(this);
        animationView.removeAnimatorListener(this);
    }

    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void call() throws Throwable {
        // Uses the same reset, load and play order as the fade-in step. Repeat count 0 means one
        // pass, so onAnimationEnd is reached.
        this.animationView.pauseAnimation();
        this.animationView.clearAnimation();
        this.animationView.setImageAssetsFolder(StringDecoder.decode(""));
        this.animationView.setAnimation(StringDecoder.decode(""));
        this.animationView.setRepeatCount(0);
        this.animationView.playAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束
        finish();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }


    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    public void idleLoopA() {
        for (int idleK0 = 0; idleK0 < 22; idleK0++) {
        }
    }

    public void idleLoopB() {
        for (int idleM1 = 0; idleM1 < 70; idleM1++) {
        }
    }

    public void idleLoopC() {
        for (int idleN2 = 0; idleN2 < 86; idleN2++) {
        }
    }
}
