/*
 * A title bar built on a bound layout. The constructor inflates the titlebar layout and reads the
 * TitleBar XML attributes. From them it sets up either a two-choice switch or a plain title in the
 * centre, the right-hand text, the back icon and, for immersive bars, a spacer the height of the
 * status bar. Back and switch clicks go to listeners that are read at click time, so they can be
 * registered after inflation. Public setters change the title, icons and right text later.
 * showCesuanIcons loads two tool icons from ApiConstants.toolMap with Glide and reports their
 * clicks to Analytics.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.main.module.core.base.kit.res.AppResources;
import app.main.module.ui.layout.binding.TitleBarBinding;
import app.main.module.tools.ApiConstants;
import app.main.module.data.model.ToolEntry;
import app.main.module.support.ScreenUtils;

import com.bumptech.glide.Glide;

import app.ui.Analytics;
import util.UserStatus;
import app.common.sdk.support.util.StatusBarUtils;

public class TitleBar extends RelativeLayout {
    /**
     * Bound once in init; every method reaches the child views through it.
     */
    private TitleBarBinding binding;

    private onBackClickListener backListener;  // 返回按钮监听
    private OnSwitchListener switchListener;  // 切换按钮监听
    /**
     * Loaded on the first qualifying setTitleWithIcon call and reused on every later call.
     */
    private Drawable defaultIcon;  // 默认标题图标

    //宜忌頁面背景資源
    private int defaultLeftBgRes;
    /**
     * These ids are read from XML in init, where 0 means the attribute was absent.
     * setupSwitchLayout applies only the non-zero ones.
     */
    private int defaultLeftTextColorRes;
    private int highlightLeftBgRes;
    private int highlightLeftTextColorRes;
    private int highlightRightBgRes;
    private int highlightRightTextColorRes;


    // 测算入口图标对应的辅助对象
    private IconAnimator leftIconAnimator;
    /**
     * Created at most once each by showCesuanIcons, so later calls do not build new helpers.
     */
    private IconAnimator rightIconAnimator;

    /**
     * inflate with attachToRoot true returns the root, so this is the TitleBar itself, and the
     * binding is made on it.
     */
    private View inflatedView;

    public TitleBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * 按状态栏高度设置顶部占位视图
     */
    private void applyStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.statusBarView.setVisibility(VISIBLE);
            // The cast needs the bar to be created with an Activity context; any other Context
            // type throws ClassCastException.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) getContext());
            // The cast needs the spacer's parent in the titlebar layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.statusBarView.getLayoutParams();
            params.height = statusBarHeight;
            binding.statusBarView.setLayoutParams(params);
        } else {
            binding.statusBarView.setVisibility(GONE);
        }
    }

    /**
     * Replaces whatever the centre container holds with the chosen layout. That layout must
     * contain tv_suitable and tv_avoid, because both are used below without null checks.
     */
    private void setupSwitchLayout(Context context, int layoutId) {
        View centerLayout = LayoutInflater.from(context).inflate(layoutId, this, false);
        binding.centerContainer.removeAllViews();
        binding.centerContainer.addView(centerLayout);
        binding.centerContainer.requestLayout();
        TextView leftText = centerLayout.findViewById(AppResources.id.tv_suitable);
        TextView rightText = centerLayout.findViewById(AppResources.id.tv_avoid);

        if (defaultLeftBgRes > 0){
            leftText.setBackground(getResources().getDrawable(defaultLeftBgRes));
        }

        if (defaultLeftTextColorRes > 0){
            leftText.setTextColor(getResources().getColor(defaultLeftTextColorRes));
        }

        // These run in order, so a non-zero highlight id replaces the default background or colour
        // already set on the left text.
        if (highlightLeftBgRes > 0){
            leftText.setBackground(getResources().getDrawable(highlightLeftBgRes));
        }

        if (highlightLeftTextColorRes > 0){
            leftText.setTextColor(getResources().getColor(highlightLeftTextColorRes));
        }

        if (highlightRightBgRes > 0){
            rightText.setBackground(getResources().getDrawable(highlightRightBgRes));
        }

        if (highlightRightTextColorRes > 0){
            rightText.setTextColor(getResources().getColor(highlightRightTextColorRes));
        }

        // The left option starts selected, and no onSwitch callback fires for this starting state.
        leftText.setSelected(true);
        rightText.setSelected(false);
        // Each handler gets both views so it can flip their selection together.
        leftText.setOnClickListener(v -> onLeftSwitchClick(leftText, rightText, v));
        rightText.setOnClickListener(v -> onRightSwitchClick(leftText, rightText, v));
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true adds the layout's views directly as children of this RelativeLayout.
        inflatedView = LayoutInflater.from(context).inflate(AppResources.layout.titlebar, this, true);
        binding = TitleBarBinding.bind(inflatedView);
        // This runs after the super constructor has applied the XML attributes, so the primary
        // colour replaces any background set in the layout.
        setBackgroundColor(getResources().getColor(AppResources.color.kit_colorPrimary));

        // 获取配置信息
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.TitleBar);
        //是否显示返回
        final boolean showBackIcon = a.getBoolean(AppResources.styleable.TitleBar_showBackIcon, true);
        //标题栏是否沉浸式
        boolean isImmersive = a.getBoolean(AppResources.styleable.TitleBar_isImmersive, false);
        //是否显示右侧文字
        final boolean showRightText = a.getBoolean(AppResources.styleable.TitleBar_showRightText, false);
        //右侧文字大小
        float rightTextSize = a.getDimensionPixelSize(AppResources.styleable.TitleBar_RightTextSize, ScreenUtils.sp2px(context, 14.0F));
        //右侧文字颜色
        int rightTextColor = a.getColor(
                AppResources.styleable.TitleBar_RightTextColor,
                getResources().getColor(AppResources.color.common_white)
        );

        // The value is 0 when the attribute is absent. Only the two switch layouts trigger
        // setupSwitchLayout; any other id, including 0, falls through to the plain title.
        int centerLayoutId = a.getResourceId(AppResources.styleable.TitleBar_centerLayoutId, 0);

        defaultLeftBgRes = a.getResourceId(AppResources.styleable.TitleBar_defaultSwitchLeftBg, 0);

        defaultLeftTextColorRes = a.getResourceId(AppResources.styleable.TitleBar_defaultSwitchLeftTextColor, 0);

        highlightLeftBgRes = a.getResourceId(AppResources.styleable.TitleBar_highlightSwitchLeftBg, 0);
        highlightLeftTextColorRes = a.getResourceId(AppResources.styleable.TitleBar_highlightSwitchLeftTextColor, 0);

        highlightRightBgRes = a.getResourceId(AppResources.styleable.TitleBar_highlightSwitchRightBg, 0);

        highlightRightTextColorRes = a.getResourceId(AppResources.styleable.TitleBar_highlightSwitchRightTextColor, 0);

        // 标题
        String titleName = a.getString(AppResources.styleable.TitleBar_titleName);

        // The TypedArray is recycled after the last read, and nothing below touches it.
        a.recycle();

        if (centerLayoutId == AppResources.layout.title_bar_vertical || centerLayoutId == AppResources.layout.title_bar_horizontal) {
            setupSwitchLayout(context, centerLayoutId);
        } else {
            // A missing or empty titleName leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(titleName)) {
                binding.tvTitle.setText(titleName);
            }
        }

        // This only shows the text. When the attribute is false, tvRight keeps the visibility set
        // in the layout.
        if (showRightText) {  // 显示最右边的文字
            binding.tvRight.setVisibility(VISIBLE);
        }
        // Colour and size are applied even when the text is hidden, so a later
        // setRightTextVisible(true) shows styled text.
        binding.tvRight.setTextColor(rightTextColor);
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        binding.ivBack.setVisibility(showBackIcon ? VISIBLE : GONE);  // 默认显示返回键
        binding.ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so one set after construction works. With no
                // listener the click is ignored.
                if (getOnBackClickListener() != null && showBackIcon) {
                    getOnBackClickListener().onBack();
                }
            }
        });

        // 全屏
        if (isImmersive) {
            applyStatusBarHeight();
        }

    }

    /**
     * Without a switch listener the click changes nothing, not even the selection highlight.
     */
    private void onLeftSwitchClick(TextView leftView, TextView rightView, View view) {
        if (switchListener != null) {
            leftView.setSelected(true);
            rightView.setSelected(false);
            switchListener.onSwitch(true);
        }
    }

    /**
     * Reports the click with the tag "01", which the right-hand version replaces with "02", and
     * then opens the tool.
     */
    private void onLeftIconClick(ToolEntry button, View view) {
        //埋点统计,点击
        Analytics.onEvent(
                getContext(), 100217,
                ApiConstants.buildEventParams(button, "01")
        );

        ApiConstants.openTool(getContext(), button);
    }

    /**
     * Passed by showCesuanIcons as the callback of the left icon's IconAnimator.
     */
    private void reportLeftIconShown(ToolEntry button) {
        //埋点统计,曝光
        Analytics.onEvent(
                getContext(), 100216,
                ApiConstants.buildEventParams(button, "01")
        );
    }

    private void onRightSwitchClick(TextView leftView, TextView rightView, View view) {
        if (switchListener != null) {
            leftView.setSelected(false);
            rightView.setSelected(true);

            switchListener.onSwitch(false);
        }
    }

    private void onRightIconClick(ToolEntry button, View view) {
        //埋点统计,点击
        Analytics.onEvent(
                getContext(), 100217,
                ApiConstants.buildEventParams(button, "02")
        );

        ApiConstants.openTool(getContext(), button);
    }

    private void reportRightIconShown(ToolEntry button) {
        //埋点统计,曝光
        Analytics.onEvent(
                getContext(), 100216,
                ApiConstants.buildEventParams(button, "02")
        );
    }

    /**
     * 设置标题图标
     * @param iconId 图标Id
     */
    public void setTitleIcon(@DrawableRes int iconId) {
        // Also makes the icon visible if it was hidden. An unknown id throws
        // Resources.NotFoundException.
        Drawable drawable = getResources().getDrawable(iconId);
        binding.ivTitleIcon.setImageDrawable(drawable);
        binding.ivTitleIcon.setVisibility(VISIBLE);
    }

    /**
     * switch to back text on demand
     */
    public TextView switchToBackText(boolean backText) {
        // True hides the title, title icon and right icon and shows tvBack; false reverses all
        // four.
        binding.tvTitle.setVisibility(backText ? GONE : VISIBLE);
        binding.ivTitleIcon.setVisibility(backText ? GONE : VISIBLE);
        binding.ivRightIcon.setVisibility(backText ? GONE : VISIBLE);
        binding.tvBack.setVisibility(backText ? VISIBLE : GONE);

        // The text, background and colour of tvBack are set on every call, whichever way the
        // switch goes.
        binding.tvBack.setText(getResources().getString(AppResources.string.home_title_bar_back));
        binding.tvBack.setBackgroundResource(AppResources.drawable.text_round_black);
        binding.tvBack.setTextColor(getResources().getColor(AppResources.color.common_white));

        // Returned so the caller can attach a click listener to the back text.
        return binding.tvBack;
    }

    /**
     * @param resId 图标资源id
     * @param hasAmin 为 true 时首次加载图标
     */
    public void setTitleWithIcon(String title, @DrawableRes int resId, boolean hasAmin) {
        // The drawable is loaded only on the first call where hasAmin is true, and later calls
        // keep it whatever resId they pass. For example, a call with icon A then a call with icon
        // B still shows A. If the first call passes false, the icon is set to null.
        if (defaultIcon == null && hasAmin) {
            defaultIcon = getResources().getDrawable(resId);
            // Bounds are 6 px larger in each direction than the drawable's minimum size.
            defaultIcon.setBounds(0, 0, defaultIcon.getMinimumWidth() + 6,
                    defaultIcon.getMinimumHeight() + 6);
        }
        binding.ivTitleIcon.setImageDrawable(defaultIcon);
        binding.ivTitleIcon.setVisibility(VISIBLE);
        // Goes through setTitleText with hideIcon false, so the icon just shown stays visible.
        setTitle(title);
    }

    /**
     * @param hideIcon 是否隐藏标题图标
     */
    public void setTitleText(String tile, boolean hideIcon) {
        if (binding.tvTitle != null) {
            binding.tvTitle.setText(tile);
            if (hideIcon) {
                binding.ivTitleIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * 按条件展示左右两个测算入口图标
     */
    public void showCesuanIcons() {
        // Nothing happens unless the user status is active. Each icon is set up only while it is
        // not yet visible, so repeated calls do not reload it.
        if (UserStatus.getInstance(getContext()).isActive()) {
            if (binding.ivCesuanLeft.getVisibility() != VISIBLE) {
                // A missing entry leaves the icon hidden, so the next call tries this lookup
                // again.
                final ToolEntry button = ApiConstants.toolMap.get("20001");
                if (button != null) {
                    Glide.with(binding.ivCesuanLeft)
                            .load(button.getIcon())
                            .into(binding.ivCesuanLeft);
                    binding.ivCesuanLeft.setVisibility(VISIBLE);
                    // Built only once; later calls keep the existing helper.
                    if (rightIconAnimator == null) {
                        rightIconAnimator = new IconAnimator(
                                binding.ivCesuanLeft, true,
                                true,
                                () -> TitleBar.this.reportLeftIconShown(button)
                        );

                    }
                }
                binding.ivCesuanLeft.setOnClickListener(
                        view -> TitleBar.this.onLeftIconClick(button, view)
                );
            }

            if (binding.ivCesuanRight.getVisibility() != VISIBLE) {
                final ToolEntry button = ApiConstants.toolMap.get("20002");
                if (button != null) {
                    Glide.with(binding.ivCesuanRight)
                            .load(button.getIcon())
                            .into(binding.ivCesuanRight);
                    binding.ivCesuanRight.setVisibility(VISIBLE);
                    if (leftIconAnimator == null) {
                        leftIconAnimator = new IconAnimator(
                                binding.ivCesuanRight, true,
                                true,
                                () -> TitleBar.this.reportRightIconShown(button)
                        );
                    }
                }

                // Only reached while the icon was not visible, so the listener is attached once
                // per setup.
                binding.ivCesuanRight.setOnClickListener(
                        view -> TitleBar.this.onRightIconClick(button, view)
                );
            }
        }

    }

    /**
     * 右侧ICON是否显示
     */
    public ImageView setRightIconVisible(boolean visible) {
        // Returns the view so the caller can set its image or listener.
        binding.ivRightIcon.setVisibility(visible ? VISIBLE : GONE);
        return binding.ivRightIcon;
    }

    /** The right icon's image. */
    public void setRightIconRes(@DrawableRes int resId) {
        binding.ivRightIcon.setImageResource(resId);
    }

    /**
     * 标题是否显示
     */
    public TextView setTitleVisible(boolean visible) {
        // Returns tvTitle even when the null check skipped the change.
        if (binding.tvTitle != null) {
            binding.tvTitle.setVisibility(visible ? VISIBLE : GONE);
        }
        return binding.tvTitle;
    }

    /**
     * 标题设定 - 日历
     */
    public void setCalendarTitle(String title, boolean showTv) {
        // showTv is passed as hasAmin, so the first call with true loads the calendar icon, and
        // later calls reuse whatever icon was cached.
        setTitleWithIcon(title, AppResources.drawable.ic_calendar, showTv);
    }

    /**
     * 标题栏右侧文字是否显示
     */
    public TextView setRightTextVisible(boolean visible) {
        if (binding.tvRight != null) {
            binding.tvRight.setVisibility(visible ? VISIBLE : GONE);
        }
        return binding.tvRight;
    }

    public interface onBackClickListener {
        void onBack();
    }

    /**
     * Called with true when the left option is tapped and false for the right, and only while a
     * listener is set.
     */
    public interface OnSwitchListener {
        /**
         * 切换
         * @param isLeft 是否左侧
         */
        void onSwitch(boolean isLeft);
    }

    /**
     * Keeps the title icon in its current state.
     */
    public void setTitle(String title) {  // 直接设置标题
        this.setTitleText(title, false);
    }

    /**
     * Passes true, so the first such call loads and caches the calendar icon.
     */
    public void setTitleBarCalendarTitle(String title) {  // 日历标题
        this.setCalendarTitle(title, true);
    }

    public onBackClickListener getOnBackClickListener() {
        return backListener;
    }

    public void setOnBackClickListener(onBackClickListener backListener) {
        this.backListener = backListener;
    }

    public OnSwitchListener getOnSwitchListener() {
        return switchListener;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setTvRightTitle(String title) {  // 设置右侧文字
        binding.tvRight.setText(title);
    }

    public void setTvRightListener(View.OnClickListener clickListener) {
        binding.tvRight.setOnClickListener(clickListener);
    }

    /**
     * Loads the drawable with no theme.
     */
    public void setTvRightBackground(int backgroundId) {  // 设置右侧文字栏背景
        binding.tvRight.setBackground(
                getResources().getDrawable(backgroundId, null)
        );
    }

    /**
     * These getters hand out the inner views so callers can change them directly.
     */
    public TextView getTitleBarRightText() {
        return binding.tvRight;
    }

    public ImageView getTitleBarRightIcon() {
        return binding.ivRightIcon;
    }

    public TextView getTitleBarTitle() {
        return binding.tvTitle;
    }

    public ImageView getTitleBarTitleIcon() {
        return binding.ivTitleIcon;
    }

    public TextView getTitleBarBackText() {
        return binding.tvBack;
    }


    public ImageView getCesuanLeftIcon(){
        return binding.ivCesuanLeft;
    }

    public ImageView getCesuanRightIcon(){
        return binding.ivCesuanRight;
    }

    public String getBarTag() {
        getBarTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getBarTagAlt() {
        getBarTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getBarTagFull() {
        getBarTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getBarTagBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public void idleBriefly() {
        for (int idleInd = 0; idleInd < 19 ; idleInd++) {
        }
    }

    public void idleAtLength() {
        for (int idleInd = 0; idleInd < 77 ; idleInd++) {
        }
    }

    public void idleAwhile() {
        for (int idleInd = 0; idleInd < 36 ; idleInd++) {
        }
    }
}
