/*
 * Renders the ad slots of the video card grid. isMatch claims EmptyHolder items, createView
 * inflates the ad layout sized from the content card size, and bindView looks up the ad for
 * adModel in AdManager and puts its view in the item's frame. The span count is a static field
 * shared by every instance, so setSpanCount or a nonzero argument to either size method changes
 * the size of all ad items created afterwards.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.bytedance.sdk.dp.proguard.view.AdViewHelper;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.ItemViewType;

class VideoCardAdItemType extends ItemViewType {


    /**
     * Shared across instances. A zero argument to getCardHeight or getCardWidth keeps the last
     * nonzero value, but setSpanCount stores any value, zero included.
     */
    private static int spanCount;

    private DialogConfig adModel;

    private DPWidgetVideoCardParams cardParams;

    private VideoCardAdapter.OnItemClickListener listener;

    private RecyclerView recyclerView;

    public VideoCardAdItemType() {
    }

    /**
     * Only hooks the ad's dislike callback; bindView attaches the view itself. Returns early
     * without cardParams or its activity, because the callback is registered against that
     * activity. Picking a dislike reason forwards a null view and the bound position to the
     * listener, so the adapter can act on that slot.
     */
    private void showAd(ViewHolder2 holder, final AdListeners ad, final int position) {
        if (ad == null || holder == null) {
            return;
        }
        final Activity activity = cardParams == null ? null : cardParams.mActivity;
        if (activity == null) {
            return;
        }
        ad.setDislikeCallback(activity, new AdListeners.DislikeCallback() {

            @Override
            public void onSelected(int value, String enforce) {
                if (listener != null) {
                    listener.onItemClick(null, position);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Converts the content card height, which VideoCardItemType computes in pixels, to dp. A zero
     * count leaves spanCount as it was, so getCardHeight(0) after getCardHeight(2) still measures
     * for two columns.
     */
    public static int getCardHeight(int count) {
        if (spanCount != count) {
            if (count != 0) {
                spanCount = count;
            }
        }
        return ScreenUtils.px2dp(VideoCardItemType.getCardHeight(spanCount));
    }

    /**
     * Same zero rule as getCardHeight. The result is 0.56 of that value, e.g. 300 dp gives 168.
     */
    public static int getCardWidth(int columnCount) {
        if (spanCount != columnCount) {
            if (columnCount != 0) {
                spanCount = columnCount;
            }
        }
        return (int) (getCardHeight(spanCount) * 0.56);
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    @Override
    public Object createView() {
        View view = LayoutInflater.from(AppContext.getContext()).inflate(com.bytedance
                .sdk.dp.R.layout.ttdp_item_video_card_ad, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // The size methods return dp, so each is converted back to pixels for the layout
            // params.
            lp.width = ScreenUtils.dp2px(getCardWidth(spanCount));
            lp.height = ScreenUtils.dp2px(getCardHeight(spanCount));
            view.setLayoutParams(lp);
        }
        return view;
    }


    @Override
    public void bindView(ViewHolder2 holder, Object data, final int position) {
        // setClipToOutline exists only from Lollipop on, so older devices skip the clipping.
        FrameLayout adFrame = (FrameLayout) holder.getView(com.bytedance.sdk.dp.R.id.ttdp_video_card_item_ad_frame);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adFrame.setClipToOutline(true);
        }
        AdListeners adData = AdManager.getInstance().getAd(adModel);
        // With no loaded ad, the frame is emptied so that a recycled holder does not keep showing
        // an earlier ad.
        if (adData == null) {
            adFrame.removeAllViews();
            return;
        }
        showAd(holder, adData, position);

        View adView = adData.getAdView();
        if (adView != null) {
            // Clearing first matters because a recycled frame may still hold an ad view. decorate
            // runs only when a view was added.
            adFrame.removeAllViews();
            adFrame.addView(adView);
            AdViewHelper.decorate(adFrame);
        }
    }

    @Override
    public boolean isMatch(Object item, int position) {
        return item instanceof EmptyHolder;
    }

    public void setSpanCount(int columnCount) {
        spanCount = columnCount;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setListener(VideoCardAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdModel(DialogConfig adModel) {
        this.adModel = adModel;
    }
}
