/*
 * Renders the ad placeholders that NewsDetailPresenter inserts as EmptyHolder items in the related
 * list. bindView fetches AdListeners for the ad model taken from the listener, so setListener must
 * run before binding for an ad to appear. The ad view replaces the frame's content. A dislike
 * choice is passed on as onDislike(null, position).
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;
import com.bytedance.sdk.dp.proguard.view.AdViewHelper;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import common.ListItemType;

/**
 * 相关推荐广告
 */
public class NewsRelatedAdHolder extends ListItemType {

    private DialogConfig adModel;
    private NewsRelatedAdapter.NewsRelatedListener listener;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_related_ad;
    }

    @Override
    public boolean isForItem(Object item, int position) {
        return item instanceof EmptyHolder;
    }

    @Override
    public void bindView(ViewHolder2 holder, Object item, int position) {
        FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.ttdp_news_related_item_ad_frame);
        AdListeners adListener = AdManager.getInstance().getAdListeners(adModel);
        if (adListener == null) {
            // Clears the frame so a recycled row does not keep whatever it showed before.
            frameLayout.removeAllViews();
            return;
        }
        renderAd(holder, adListener, position);
        View adView = adListener.getView();
        // When the listener has no view, the frame keeps its previous children.
        if (adView != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            AdViewHelper.bindAdView(frameLayout);
        }
    }

    private void renderAd(ViewHolder2 holder, AdListeners adListener, int position) {
        if (adListener == null || holder == null) {
            return;
        }
        Activity activity = null;
        // The dislike handler needs an Activity; with any other context no dislike handler is set
        // up.
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) holder.getItemView().getContext();
        }
        if (activity == null) {
            return;
        }
        adListener.showDislike(activity, new AdListeners.DislikeCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int which, String value) {
                if (listener != null) {
                    listener.onDislike(null, position);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void setListener(NewsRelatedAdapter.NewsRelatedListener listener) {
        this.listener = listener;
        // A null listener leaves adModel unchanged.
        if (listener == null) {
            return;
        }
        this.adModel = listener.getAdModel();
    }
}
