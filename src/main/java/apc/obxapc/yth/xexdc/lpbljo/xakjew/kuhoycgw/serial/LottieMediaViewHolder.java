/*
 * Shows animated media using two LottieAnimationViews that take turns. Each bindMedia call loads
 * the item into one of them, chosen by the usePrimary flag, which is the only state carried
 * between binds. When a view's composition loads, its listener makes that view visible, hides the
 * other and calls notifyComplete on the MediaViewHolder base. Both views repeat without end, so
 * the visible one keeps playing until the other one finishes loading.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ui.common.module.res.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

public class LottieMediaViewHolder extends MediaViewHolder<MediaItem> {

    private LottieAnimationView primaryLottie;
    private LottieAnimationView secondaryLottie;

    /**
     * Starts true, so the first bind goes to primaryLottie; bindMedia flips it after every bind.
     */
    private boolean usePrimary = true;

    public LottieMediaViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.apcilyaexg, parent, false);
    }

    @Override
    public void bindViews(View container) {
        super.bindViews(container);

        secondaryLottie = (LottieAnimationView) findView(R.id.apciieadrk);
        // An INFINITE repeat count keeps the shown animation looping until it is hidden or
        // cancelled.
        secondaryLottie.setRepeatCount(ValueAnimator.INFINITE);
        // The secondary view's load event goes to onPrimaryLoaded, and that method shows
        // secondaryLottie. Each listener therefore reveals the view whose composition has just
        // arrived.
        secondaryLottie.addLottieOnCompositionLoadedListener(composition -> onPrimaryLoaded(composition));

        primaryLottie = (LottieAnimationView) findView(R.id.apciieaecb);
        primaryLottie.setRepeatCount(ValueAnimator.INFINITE);
        // The primary view's load event goes to onSecondaryLoaded, and that method shows
        // primaryLottie.
        primaryLottie.addLottieOnCompositionLoadedListener(composition -> onSecondaryLoaded(composition));
    }

    /**
     * Runs when secondaryLottie receives a composition. Secondary is shown and primary is set to
     * GONE, so it takes no layout space, then completion is reported. The composition argument is
     * not read.
     */
    private void onPrimaryLoaded(LottieComposition composition) {
        secondaryLottie.setVisibility(View.VISIBLE);
        primaryLottie.setVisibility(View.GONE);
        notifyComplete();
    }

    /**
     * Mirror of onPrimaryLoaded, for a composition loaded into primaryLottie: primary is shown,
     * secondary is set to GONE, then completion is reported.
     */
    private void onSecondaryLoaded(LottieComposition composition) {
        primaryLottie.setVisibility(View.VISIBLE);
        secondaryLottie.setVisibility(View.GONE);
        notifyComplete();
    }

    @Override
    public void bindMedia(MediaItem media) {
        // Alternate between the two animation views on each bind.
        if (usePrimary) {
            bindMediaToView(media, primaryLottie);
        }
        else {
            bindMediaToView(media, secondaryLottie);
        }

        // Example: binds one, two and three go to primary, secondary and primary in turn. While a
        // bind loads, the other view stays visible with its earlier animation until the new view's
        // load listener swaps them.
        usePrimary = !usePrimary;
    }

    private void bindMediaToView(MediaItem media, LottieAnimationView lottieAnimationView) {
        // A view that is still animating is stopped, before the new
        // media is bound.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }

        // Loading is left to the item itself. Visibility changes only later, in this view's
        // composition listener.
        media.bindImage(lottieAnimationView);
    }

    public String getDoubledClassNameA() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameD() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitLong() {
        for (int j = 0; j < 94; j++) {}
    }

    public void busyWaitMedium() {
        for (int j = 0; j < 88; j++) {}
    }

    public void busyWaitShort() {
        for (int j = 0; j < 34; j++) {}
    }
}
