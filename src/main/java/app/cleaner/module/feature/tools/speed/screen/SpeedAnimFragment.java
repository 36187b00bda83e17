/*
 * Shows the one-tap speed-up animation and then hands off to the result screen. initParam reads
 * the speed count and best-state flag from the arguments, and initData relies on both when it
 * binds the Lottie views and picks a path. A fresh run plays the speed animation, and its end
 * calls startAnimSequence; a best-state run starts that sequence at once. The sequence shows the
 * cancel text after 1.5 s and plays the result animation. When that animation ends, the fragment
 * records the run in CleanTimePreferences, writes a result description into the arguments and asks
 * the CleanActivity host to show a full video ad or the result fragment.
 */
package app.cleaner.module.feature.tools.speed.screen;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import apc.umraliliapciis.qfky.ui.BaseFragment;
import cleaner.core.sdk.config.remote.random.manager.CleanRandomConfig;
import app.cleaner.main.widget.view.progress.CleanProgressView;
import cleaner.core.sdk.anim.clean.common.utils.StatsTracker;
import app.cleaner.module.resource.build.generated.R;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.ScanResultBinding;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.CleanActionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.Utils;

/**
 * 一键加速页面
 */
public class SpeedAnimFragment extends BaseFragment<ScanResultBinding> {

    public static final String TAG = SpeedAnimFragment.class.getName();
    private LottieAnimationView speedAnimView;
    private LottieAnimationView resultAnimView;
    private LottieAnimationView starsAnimView;
    private int speedNum; // 进行多少项加速
    /**
     * Random percentage used instead of a real count when speedNum is 0; initParam sets it only in
     * that case.
     */
    private int randomSpeedNum;
    private CleanProgressView progressView;

    public String simpleNameTwiceA() {
        simpleNameTwiceD();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceB() {
        simpleNameTwiceE();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceC() {
        simpleNameTwiceE();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceD() {
        simpleNameTwiceC();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceE() {
        simpleNameTwiceC();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return R.layout.fragment_speed_anim;
    }

    @Override
    public void initData() {
        // Binding views map to roles as follows: scanAnimation plays the speed animation,
        // checkAnimation the result, waitAnimation the stars, and titleBar holds the progress
        // view.
        speedAnimView = binding.scanAnimation;
        resultAnimView = binding.checkAnimation;
        starsAnimView = binding.waitAnimation;
        progressView = binding.titleBar;

        // With no real count, the title gets a percent sign, because the figure shown will be the
        // random percentage.
        if (speedNum == 0) {
            getBinding().titleText.setText("%");
        }

        // In the best state the speed animation is skipped and the result sequence starts
        // directly.
        if (isBestState) {
            startAnimSequence();
        } else {
            playSpeedAnim();
        }
        StatsTracker.onTag(Utils.getApp(), 622009);
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, speedNum stays 0, which leads to the random-percentage path.
            speedNum = bundle.getInt("extra_speed_num", 0);
            isBestState = bundle.getBoolean("is_best_state", false);
        }

        // The random count is fetched only when no real count was passed, so otherwise
        // randomSpeedNum stays 0.
        if (speedNum == 0) {
            randomSpeedNum = CleanRandomConfig.getInstance().getSpeedRandomNum();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Until animationFinished is set after the hand-off, a back press only shows the tip and
        // returns false; after that it returns true.
        if (!animationFinished) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, 0).show();
            return false;
        }
        return true;
    }

    public SpeedAnimFragment(CleanActionListener cleanActionListener) {
        super(cleanActionListener);
    }

    /**
     * No-argument constructor, which the platform uses when it recreates the fragment. No listener
     * is passed on this path, and the callbacks below check actionListener for null.
     */
    public SpeedAnimFragment() {
    }

    /**
     * Static accessors that reach private state from the anonymous listeners; the listeners below
     * call getStarsAnimView, getResultAnimView and runAnimSequence.
     */
    public static CleanProgressView getProgressView(SpeedAnimFragment speedAnimFragment) {
        return speedAnimFragment.progressView;
    }

    public static int getSpeedNum(SpeedAnimFragment speedAnimFragment) {
        return speedAnimFragment.speedNum;
    }

    public static int getRandomSpeedNum(SpeedAnimFragment speedAnimFragment) {
        return speedAnimFragment.randomSpeedNum;
    }

    public static void runAnimSequence(SpeedAnimFragment speedAnimFragment) {
        speedAnimFragment.startAnimSequence();
    }

    public static LottieAnimationView getStarsAnimView(SpeedAnimFragment speedAnimFragment) {
        return speedAnimFragment.starsAnimView;
    }

    public static LottieAnimationView getResultAnimView(SpeedAnimFragment speedAnimFragment) {
        return speedAnimFragment.resultAnimView;
    }

    public void padLoopA() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void padLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void padLoopC() {
        for (int i = 0; i < 52; i++) {
        }
    }

    private void playResultAnim() {
        binding.resultLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The best state uses the continuous_cleaning assets, otherwise process_result. The data
        // file and the images folder switch together so the animation finds its images.
        resultAnimView.setAnimation(isBestState ? "continuous_cleaning/data.json" : "process_result/data.json");
        resultAnimView.setImageAssetsFolder(isBestState ? "continuous_cleaning/images" : "process_result/images");
        resultAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
                // Only the best-state path reports the start here, because a fresh run already
                // reported it from the speed animation's start.
                if (isBestState && actionListener != null) {
                    actionListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback can fire after the host is gone, so it returns before touching any
                // views or the activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Only a fresh run starts the stars animation, which loops forever behind the
                // result.
                if (!isBestState) {
                    SpeedAnimFragment.getStarsAnimView(SpeedAnimFragment.this).setVisibility(View.VISIBLE);
                    SpeedAnimFragment.getStarsAnimView(SpeedAnimFragment.this).setAnimation("stars/data.json");
                    SpeedAnimFragment.getStarsAnimView(SpeedAnimFragment.this).setImageAssetsFolder("stars/images");
                    SpeedAnimFragment.getStarsAnimView(SpeedAnimFragment.this).setRepeatCount(LottieDrawable.INFINITE);
                    SpeedAnimFragment.getStarsAnimView(SpeedAnimFragment.this).playAnimation();
                }
                StatsTracker.onTagMap(getActivity(), 622003, "3", getArguments().getBoolean("extra_from_in_app"));
                // Posting with no delay moves the hand-off to a later message on the current
                // looper, after this end callback returns.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    if (actionListener != null) {
                        actionListener.onAnimationEnd(getActivity(), "phone_speed_type");
                    }
                    // Set before the activity check, so back presses are allowed even if the
                    // hand-off below is skipped.
                    animationFinished = true;
                    finishAnimView(SpeedAnimFragment.getResultAnimView(SpeedAnimFragment.this));
                    // Checked again because the activity may have finished between posting and
                    // running.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Bundle bundle = getArguments();
                    if (isBestState) {
                        // The best state shows a fixed label, and no times are saved on this path.
                        bundle.putString("extra_result_desc", getResources().getString(R.string.label_base_state));
                    } else {
                        // A fresh run clears the stored speed count and stamps the memory clean
                        // time, which starts the ten-minute window of isBestMemory.
                        CleanManager.getInstance(getContext()).getCleanTimePreferences().saveSpeedRandomNum(0);
                        CleanManager.getInstance(getContext()).getCleanTimePreferences().saveCleanMemoryTime();
                        // Example: a randomSpeedNum of 35 fills the description with "35%", while
                        // a real count of 6 gives "6项".
                        if (speedNum == 0) {
                            bundle.putString("extra_result_desc", getResources().getString(R.string.result_desc_memory, randomSpeedNum + "%"));
                        } else {
                            bundle.putString("extra_result_desc", getResources().getString(R.string.result_desc_memory, speedNum + "项"));
                        }
                    }
                    // The host is cast to CleanActivity, so any other host activity fails with
                    // ClassCastException. If a full video ad is ready it is shown with the bundle
                    // first; otherwise the result fragment opens directly.
                    if (((CleanActivity) getActivity()).getFullVideoAd() != null) {
                        ((CleanActivity) getActivity()).onShowFullVideoAd(bundle, ((CleanActivity) getActivity()).getFullVideoAd());
                    } else {
                        ((CleanActivity) getActivity()).onShowResultFragment(bundle);
                    }
                }, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        resultAnimView.playAnimation();
    }

    private void showResultView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    private void startAnimSequence() {
        // The cancel text appears 1.5 s after the sequence starts, whatever the length of the
        // result animation. showResultView checks the activity again because it runs later.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showResultView(), 1500); // 显示结果
        playResultAnim();
    }

    private void playSpeedAnim() {
        speedAnimView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        speedAnimView.setAnimation("speeded/data.json");
        speedAnimView.setImageAssetsFolder("speeded/images");
        speedAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
                if (actionListener != null) {
                    actionListener.onAnimationStart();
                }

                // The listener hears about the start even when the activity is finishing; only the
                // progress animation is skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Progress runs from 0 to the real count, or to the random percentage when there
                // is none. For example, speedNum 0 with randomSpeedNum 42 animates from 0 to 42.
                startProgressAnim(progressView, 0, speedNum == 0 ? randomSpeedNum : speedNum);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Goes through the static helper to reach the private startAnimSequence from this
                // listener.
                SpeedAnimFragment.runAnimSequence(SpeedAnimFragment.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        speedAnimView.playAnimation();
    }

}
