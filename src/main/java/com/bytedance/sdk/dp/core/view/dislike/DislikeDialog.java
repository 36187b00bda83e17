/*
 * Shows a full-screen, dimmed dialog that can be cancelled by touching outside, and places a
 * content view inside it at given coordinates, with one arrow above or below the content and a
 * page flipper holding dislike pages. The constructor inflates the layout, finds the views, builds
 * the pages and configures the window. Callers then place the content with showAt or
 * showAtPosition, which call show so the dialog registers with DialogManager; dismiss unregisters
 * it. Page changes arrive through selectPage, which animates the flipper height after
 * DislikeHelper recomputes the shared DislikeState.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AppContext;
import app.ui.BaseDialog;
import app.ui.DialogManager;
import app.ui.DislikePage;

/**
 * Serves as PageHost for its pages and as the listener that initPages passes to the flipper's
 * attach call.
 */
public class DislikeDialog extends BaseDialog implements PageHost, PageController.Listener {
    private boolean flipperEnabled;
    private DislikeConfig config;
    private ConfigHolder configHolder;
    /**
     * Indexed by page id; getPageItem turns any id outside 0 to length-1 into null instead of
     * throwing.
     */
    public DislikePage[] pageViews;
    /*基础ui，从上到下：向上箭头，页面切换 View*/
    private ImageView topArrow;
    private DPPageFlipper pageFlipper;
    private ImageView bottomArrow;
    private boolean pending;
    private DPNewDPDislikeRelativeLayout contentView;
    private Resources resources;
    public DPDislikeDialogLinear dialogContainer;
    public PageController pageController;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Id of the page currently shown, set through setCurrentPage; animatePageSwitch reads it to
     * get the starting height.
     */
    public int currentPage;
    /**
     * Refilled by DislikeHelper.show; animatePageSwitch reads reversed, arrowsVisible and offset
     * both before and after that call to see what changed.
     */
    public DislikeHelper.DislikeState state;
    public View anchorView;
    private PageHost.Listener listener;
    public boolean clipEnabled;
    /**
     * Sets the clip direction in animateDrawingClip: true runs 0 to full height with
     * setFromBottomToTop(false), false runs full height to 0 with setFromBottomToTop(true).
     */
    private boolean reverseAnimation;
    private boolean dismissFlag;

    /**
     * Returns false without animating while the content is unmeasured, because the clip range
     * comes from the measured height. Otherwise it enables clip drawing and, only when show is
     * true, runs a 300 ms animator that sets the drawing clip on every frame. For a measured
     * height of 400 the clip runs 0 to 400 when reverseAnimation is set and 400 to 0 otherwise.
     */
    private boolean animateDrawingClip(boolean show, Animation.AnimationListener animationListener) {
        if (!isContentMeasured()) {
            return false;
        }
        contentView.setClipAnimationEnable(true);
        int contentHeight = contentView.getMeasuredHeight();
        if (show) {
            if (reverseAnimation) {
                ValueAnimator animator = ValueAnimator.ofInt(0, contentHeight).setDuration(300);
                contentView.setFromBottomToTop(false);
                animator.setInterpolator(PathInterpolatorCompat.create(0.14f, 1.00f, 0.34f, 1.00f));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame sets the new clip, then invalidates and requests layout so
                        // the content redraws with it.
                        int drawingHeight = (int) animation.getAnimatedValue();
                        getContentView(DislikeDialog.this).setDrawingClip(drawingHeight);
                        getContentView(DislikeDialog.this).invalidate();
                        getContentView(DislikeDialog.this).requestLayout();
                    }
                });
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt(contentHeight, 0).setDuration(300);
                contentView.setFromBottomToTop(true);
                animator.setInterpolator(PathInterpolatorCompat.create(0.14f, 1.00f, 0.34f, 1.00f));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int drawingHeight = (int) animation.getAnimatedValue();
                        getContentView(DislikeDialog.this).setDrawingClip(drawingHeight);
                        getContentView(DislikeDialog.this).invalidate();
                        getContentView(DislikeDialog.this).requestLayout();
                    }
                });
                animator.start();
            }
        }
        return true;
    }


    /**
     * Animates the flipper height over 300 ms, from the current page's offset to the next page's
     * offset, after DislikeHelper recomputes placement for the content height the dialog will have
     * when the switch ends.
     */
    private void animatePageSwitch(int nextPage) {
        // These values are captured before DislikeHelper.show changes state and before the content
        // moves, so the listener interpolates from the old position and size.
        final boolean reverseAnimation = state.reversed;
        final float originX = contentView.getX();
        final float originY = contentView.getY();
        final int fromHeight = pageController.getPageOffset(currentPage);
        final int toHeight = pageController.getPageOffset(nextPage);
        final boolean anchorCollapsing = state.arrowsVisible;
        final int originOffset = state.offset;
        // Example: content 500 high switching between pages of 300 and 420 gives 500 + 120 = 620
        // as the height passed for the new placement.
        int contentHeightVariance = getContentHeight() + (toHeight - fromHeight);
        DislikeHelper.getInstance().show(AppContext.get(), this,
                anchorView, clipEnabled, contentHeightVariance);

        // A one-element array, because the listener below can capture only effectively final
        // locals but this value is assigned after its declaration.
        final int[] positionOffset = {0};

        // If arrows were visible before the recompute and no longer are, the arrows are hidden and
        // the change in state.offset becomes a vertical shift spread over the animation; an offset
        // going from 40 to 10 gives -30.
        if (anchorCollapsing && !state.arrowsVisible) {
            hideArrows();
            positionOffset[0] = state.offset - originOffset;
        }
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight).setDuration(300);
        animator.setInterpolator(PathInterpolatorCompat.create(0.14f, 1.00f, 0.34f, 1.00f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getPageFlipper(DislikeDialog.this).getLayoutParams();
                params.height = currentHeight;
                getPageFlipper(DislikeDialog.this).setLayoutParams(params);
                // With equal heights the progress ratio would divide by zero, so only the height
                // is applied.
                if (toHeight == fromHeight) {
                    return;
                }
                // Share of the height change done so far, 0 to 1. Going from 300 to 420, a frame
                // at 360 gives 0.5, so a -30 shift moves the content up 15 pixels.
                float progress = (float) (Math.abs(currentHeight - fromHeight) * 1.0 / Math.abs(toHeight - fromHeight));
                if (!reverseAnimation) {
                    if (positionOffset[0] != 0) {
                        setContentPosition(originX, originY + positionOffset[0] * progress);
                    }
                } else {
                    if (positionOffset[0] != 0) {
                        setContentPosition(originX, originY + positionOffset[0] * progress);
                    } else {
                        int currentOffset = currentHeight - fromHeight;
                        setContentPosition(originX, originY - currentOffset);
                    }

                }
            }
        });
        animator.start();
    }

    /**
     * Static accessors through which the animator listeners reach the private views.
     */
    public static DPPageFlipper getPageFlipper(DislikeDialog dislikeDialog) {
        return dislikeDialog.pageFlipper;
    }

    public static DPNewDPDislikeRelativeLayout getContentView(DislikeDialog dislikeDialog) {
        return dislikeDialog.contentView;
    }


    /**
     * Returns null for a null or empty array and for any out-of-range id, so getPageView and
     * selectPage need only a null check.
     */
    private DislikePage getPageItem(int pageId) {
        if (pageViews == null || pageViews.length <= 0 || pageId >= pageViews.length || pageId < 0) {
            return null;
        }
        return pageViews[pageId];
    }

    /**
     * Must run after initViews has found pageFlipper, because the flipper also acts as the
     * PageController and is handed to the main page.
     */
    private void initPages() {
        pageController = pageFlipper;
        pageViews = new DislikePage[3];
        // page num 0
        pageViews[0] = new DislikeMainPage(pageFlipper, this, configHolder);
        pageController.attach(1, this, true);
    }

    /**
     * Returns early if the inflated layout has no content view; otherwise finds the arrows and the
     * flipper and gives the flipper to the content view before the pages are built.
     */
    private void initViews() {
        if (contentView == null) {
            return;
        }
        topArrow = contentView.findViewById(R.id.top_arrow);
        pageFlipper = contentView.findViewById(R.id.main_layout);
        bottomArrow = contentView.findViewById(R.id.bottom_arrow);
        contentView.setPageFlipper(pageFlipper);
        initPages();
    }

    /**
     * Shows exactly one arrow: the top one when reversed, the bottom one otherwise. GONE takes the
     * hidden arrow out of layout, which is why a relayout is requested.
     */
    public void setArrowVisible(boolean reversed) {
        ScreenUtils.setViewVisibility(topArrow, reversed ? View.VISIBLE : View.GONE);
        ScreenUtils.setViewVisibility(bottomArrow, reversed ? View.GONE : View.VISIBLE);
        contentView.requestLayout();
    }

    @Override
    public void setDislikeListener(PageHost.Listener listener) {
        this.listener = listener;
    }

    /**
     * Inflates from the application context and finds the content view before initViews needs it.
     * It then makes the window full screen, anchored top-right, with no window animation and 0.3
     * dim, so all placement is done by moving the content view inside the window.
     */
    public DislikeDialog(Activity activity, DislikeConfig config, View attachTo) {
        super(activity, R.style.ttdp_dislike_dialog_style);
        flipperEnabled = false;
        pending = false;
        // Applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.currentPage = 0;
        this.config = config;
        anchorView = attachTo;
        configHolder = new ConfigHolder(config);
        resources = AppContext.get().getResources();
        LayoutInflater inflater =
                (LayoutInflater) AppContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogContainer = (DPDislikeDialogLinear) inflater.inflate(R.layout.ttdp_dislike_dialog_layout, null);
        contentView = dialogContainer.findViewById(R.id.content_view);
        initViews();
        dialogContainer.setListenerView(contentView);
        // Cancel requests from the container go through the overridden cancel, which dismisses.
        dialogContainer.setListener(new DPDislikeDialogLinear.Listener() {
            @Override
            public void onCancel() {
                cancel();
            }
        });
        state = new DislikeHelper.DislikeState();
        setContentView(dialogContainer);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.alpha = 1.0f;
        layoutParams.windowAnimations = 0;
        layoutParams.dimAmount = 0.3f;
        window.setAttributes(layoutParams);
        // onLayoutDone is empty here, so the layout callback does nothing unless a subclass
        // overrides it.
        contentView.setCallback(new DPDislikeRelativeLayout.Callback() {
            @Override
            public void onLayoutFinished() {
                onLayoutDone();
            }
        });
    }

    public void onLayoutDone() {

    }

    /**
     * Places the arrow's centre fromRightEdge pixels from the right, then subtracts the content's
     * own right margin. An arrow not yet laid out is measured unconstrained to get a width.
     * Example: fromRightEdge 100, width 20 and content margin 16 give 100 - 10 - 16 = 74. A result
     * below the corner radius, say 8 with radius 12, is replaced by radius/2 = 6.
     */
    public void setTopArrowMargin(int fromRightEdge) {
        ViewGroup.MarginLayoutParams topArrowParams = (ViewGroup.MarginLayoutParams) topArrow.getLayoutParams();
        if (topArrow.getWidth() == 0) {
            topArrow.measure(0, 0);
            topArrowParams.rightMargin = fromRightEdge - topArrow.getMeasuredWidth() / 2 - getContentRightMargin();
        } else {
            topArrowParams.rightMargin = fromRightEdge - topArrow.getWidth() / 2 - getContentRightMargin();
        }
        int radius = AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
        if (topArrowParams.rightMargin < radius) {
            topArrowParams.rightMargin = radius / 2;
        }
        topArrow.setLayoutParams(topArrowParams);
    }

    /**
     * Layout height, so it is 0 until the arrow has been laid out.
     */
    public int getTopArrowHeight() {
        return topArrow.getHeight();
    }

    /**
     * Same calculation as setTopArrowMargin, applied to the bottom arrow.
     */
    public void setBottomArrowMargin(int fromRightEdge) {
        ViewGroup.MarginLayoutParams bottomArrowParams = (ViewGroup.MarginLayoutParams) bottomArrow.getLayoutParams();
        if (bottomArrow.getWidth() == 0) {
            bottomArrow.measure(0, 0);
            bottomArrowParams.rightMargin = fromRightEdge - bottomArrow.getMeasuredWidth() / 2 - getContentRightMargin();
        } else {
            bottomArrowParams.rightMargin = fromRightEdge - bottomArrow.getWidth() / 2 - getContentRightMargin();
        }
        int radius = AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
        if (bottomArrowParams.rightMargin < radius) {
            bottomArrowParams.rightMargin = radius / 2;
        }
        bottomArrow.setLayoutParams(bottomArrowParams);
    }

    public int getBottomArrowHeight() {
        return bottomArrow.getHeight();
    }

    /**
     * Moves the content inside the full-screen window; used for the initial placement and for the
     * per-frame shifts in animatePageSwitch.
     */
    public void setContentPosition(float x, float y) {
        contentView.setX(x);
        contentView.setY(y);
    }

    /**
     * Adds the container's and the content's left and top margins to the given coordinates, shows
     * the dialog, then starts the clip reveal, which is skipped if the content has no measured
     * size yet.
     */
    public void showAt(int leftRelativeToTrigger, int topRelativeToTrigger) {
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) dialogContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        setContentPosition(leftRelativeToTrigger + containerParams.leftMargin + contentParams.leftMargin,
                topRelativeToTrigger + containerParams.topMargin + contentParams.topMargin);
        show();
        animateDrawingClip(true, null);
    }

    /**
     * Same margin-adjusted placement as showAt, but no clip animation follows.
     */
    public void showAtPosition(int leftOnScreen, int topOnScreen, int maxHeight) {
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) dialogContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        setContentPosition(leftOnScreen + containerParams.leftMargin + contentParams.leftMargin,
                topOnScreen + containerParams.topMargin + contentParams.topMargin);
        show();
    }

    public int getContentRightMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        return params.rightMargin;
    }

    /**
     * Both dimensions must be positive; they stay 0 until the first measure pass.
     */
    public boolean isContentMeasured() {
        return contentView.getMeasuredWidth() > 0 && contentView.getMeasuredHeight() > 0;
    }

    public int getContentHeight() {
        return contentView.getMeasuredHeight();
    }

    /**
     * Uses the fixed maximum width, aligned right, when the screen is wider than that width plus
     * horizontal padding on both sides; otherwise the flipper stretches across the parent. With
     * max 300 and padding 16, a 360 screen (over 332) gives 300, and a 320 screen gives
     * match-parent. The local layoutParams here is the flipper's, not the window field of the same
     * name.
     */
    public void updateLayoutWidth() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageFlipper.getLayoutParams();
        int widthMaxDp = resources.getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_max_width);
        int screenWidth = ScreenUtils.getScreenWidth(AppContext.get());
        int paddingHorizontal = resources.getDimensionPixelSize(R.dimen.ttdp_dislike_list_item_horizontal_outside_padding);
        if (screenWidth > (widthMaxDp + paddingHorizontal * 2)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.width = widthMaxDp;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        pageFlipper.setLayoutParams(layoutParams);
    }

    public void setFlipperEnabled(boolean flipperEnabled) {
        if (this.flipperEnabled == flipperEnabled) {
            return;
        }
        this.flipperEnabled = flipperEnabled;
    }

    public DislikeHelper.DislikeState getState() {
        return state;
    }

    /**
     * Called from animatePageSwitch when the recomputed placement drops the arrows.
     */
    public void hideArrows() {
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
    }

    /**
     * Stores the flag, then dismisses; dismiss itself does not read it.
     */
    public void dismissWithFlag(boolean flag) {
        dismissFlag = flag;
        dismiss();
    }

    @Override
    public View getPageView(int pageId) {
        DislikePage item = getPageItem(pageId);
        return item != null ? item.getView() : null;
    }

    public void setReverseAnimation(boolean reverseAnimation) {
        this.reverseAnimation = reverseAnimation;
    }

    /**
     * Sends cancel to dismiss, so both paths unregister the dialog from DialogManager.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void selectPage(int pageId) {
        DislikePage visiblePage = getPageItem(pageId);
        if (visiblePage != null) {
            visiblePage.onSelected();
            contentView.setClipAnimationEnable(false);
            //执行页面切换动画
            animatePageSwitch(pageId);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogManager.get().removeDialog(this);
        boundObject = null;
    }

    @Override
    public void setCurrentPage(int pageId) {
        currentPage = pageId;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChanged(this);
        }
        setFlipperEnabled(flipperEnabled);
    }


    public DislikeConfig getConfig() {
        return config;
    }

    @Override
    public void show() {
        super.show();
        DialogManager.get().addDialog(this);
    }

    @Override
    public void onPageChanged(int i2, int i3, int i) {
    }

    /**
     * Wraps the config so the constructor can give the pages one shared holder.
     */
    public static class ConfigHolder {
        public DislikeConfig mConfig;

        public ConfigHolder(DislikeConfig config) {
            this.mConfig = config;
        }
    }

    /**
     * Supplied by the caller; ItemInfo holds a position and a size as plain ints.
     */
    public abstract static class DislikeConfig {
        public abstract ItemInfo getItemInfo();

        public abstract void onDislikeClick();

        public static class ItemInfo {
            public int x;
            public int y;
            public int width;
            public int height;
        }
    }
}
