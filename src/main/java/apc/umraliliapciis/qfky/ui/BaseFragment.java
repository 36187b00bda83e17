package apc.umraliliapciis.qfky.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.CleanActionListener;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.DataInitializer;
import app.cleaner.main.widget.view.progress.CleanProgressView;

/**
 * Base of the clean pages: inflates the data-binding layout that the page names, then runs
 * initParam and initData once its view exists. The host may listen to the clean flow.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements DataInitializer {
    private static final long PROGRESS_MILLIS = 2000L;

    protected V binding;
    protected CleanActionListener actionListener;
    /** The last clean was recent: the page shows the best-state result at once. */
    protected boolean isBestState;
    /** The page's animations are over, so back may leave it. */
    protected boolean animationFinished;

    public BaseFragment() {
    }

    public BaseFragment(CleanActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        initData();
    }

    public V getBinding() {
        return binding;
    }

    /** Whether back may leave the page now; the host asks before it goes back. */
    public boolean onBackPressed() {
        return true;
    }

    /** Counts the view up from one number to another. */
    protected void startProgressAnim(CleanProgressView view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(PROGRESS_MILLIS);
        animator.addUpdateListener(animation -> view.setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    /** Stops an animation view for good. */
    protected void finishAnimView(LottieAnimationView view) {
        view.removeAllAnimatorListeners();
        view.cancelAnimation();
    }
}
