/*
 * A task step that plays a Lottie animation once and then reveals a TextView. The constructor
 * hides the text and registers listener cleanup for release. call() loads and starts the animation
 * with this object as listener. The end callback shows the text and posts finish() to the main
 * thread after a delay of 500. finish and doOnRelease come from BaseTask, so the task runner
 * decides when call() runs and when release fires.
 */
package app.weather.main.module.ui.view.anim.lottie;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.framework.base.task.chain.step.runner.BaseTask;
import app.common.core.support.util.ThreadUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.CompletionCallback;
import app.ui.StringDecoder;

public class LottieFadeInController extends BaseTask implements Animator.AnimatorListener {
    private LottieAnimationView animationView;
    private TextView textView;

    public LottieFadeInController(LottieAnimationView animationView, TextView textView) {

        this.animationView = animationView;
        this.textView = textView;
        // The text starts GONE, so it takes no layout space until the animation has ended.
        setTextVisible(false);

        // On release the listener is removed, so the view stops calling back into this task.
        doOnRelease((CompletionCallback) () -> {
            detachListener(animationView);
        });
    }

    private void setTextVisible(boolean visible) {
        // A null textView is tolerated; visibility changes are then skipped.
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void finishAnimation() {
        finish();
    }

    private void detachListener(LottieAnimationView josAnimationView) {
        josAnimationView.removeAnimatorListener(this);
    }

    public String classNameTwice() {
        classNameRepeated();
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

    public String classNameRepeated() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void call() throws Throwable {
        // Pausing and clearing first stops any running animation before the new asset folder and
        // animation are loaded. Repeat count 0 plays a single pass, which lets onAnimationEnd
        // fire.
        animationView.pauseAnimation();
        animationView.clearAnimation();
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.setRepeatCount(0);
        // The listener is attached just before playback, so the end of this run is what gets
        // observed.
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setTextVisible(true);
        // The text is shown at once, and finish is delayed so it stays on screen before the task
        // ends.
        ThreadUtils.runOnMainThreadDelayed(this::finishAnimation, 500L);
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
        for (int idleX0 = 0; idleX0 < 25; idleX0++) {
        }
    }

    public void idleLoopB() {
        for (int idleY1 = 0; idleY1 < 86; idleY1++) {
        }
    }
}
