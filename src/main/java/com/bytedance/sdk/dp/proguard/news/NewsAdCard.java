/*
 * Renders the ad slot of the news list. isMatch claims EmptyHolder items. bind asks AdManager for
 * an ad matching the stored DialogConfig, wires its dislike callback and places its view in the
 * card's frame. The adapter passes in the slot, params, listener and loader in that order, and
 * setAdLoader must come after setAdSlot and setParams because it reads both when it builds a
 * default config. A dislike is reported back through NewsAdListener.onItemClick with the bound
 * position.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.ItemBinder;

class NewsAdCard extends ItemBinder {
    private NewsCardAdapter.NewsAdListener listener;
    private String adSlot;
    /**
     * Config used as the lookup key for AdManager.getAd; it stays null if setAdLoader received
     * neither a loader nor params.
     */
    private DialogConfig adLoader;
    private DPWidgetNewsParams params;

    public void setListener(NewsCardAdapter.NewsAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_ad;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        FrameLayout adFrame = holder.getView(R.id.ttdp_news_item_ad_frame);
        // When there is no ad for this config, the frame is emptied so a recycled row does not
        // keep showing an earlier ad view.
        AdListeners loader = AdManager.getInstance().getAd(adLoader);
        if (loader == null) {
            adFrame.removeAllViews();
            return;
        }
        // The dislike callback is set again on every bind, so it always reports the position this
        // row is bound to now.
        showAd(holder, loader, position);
        final View adView = loader.getAdView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    private void showAd(ViewHolder2 holder, AdListeners loader, final int position) {
        if (loader == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        Activity act = null;
        // The dislike callback needs an Activity, so a row whose view context is not an Activity
        // instance gets no callback.
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            act = (Activity) holder.getItemView().getContext();
        }
        if (act == null) {
            return;
        }
        loader.setDislikeCallback(act, new AdListeners.DislikeCallback() {
            @Override
            public void onSelected(int code, String message) {
                // Hand the disliked position to the listener; no view is passed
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

    @Override
    public boolean isMatch(Object item, int position) {
        return item instanceof EmptyHolder;
    }


    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setAdLoader(DialogConfig adLoader) {
        // Without an explicit loader, build one from the widget params, sized to the screen width minus padding
        if (adLoader == null && params != null) {
            adLoader = DialogConfig.create(params.mScene)
                    .setTitle(params.mNewsListAdCodeId)
                    .setGravity(params.hashCode())
                    .setMessage(adSlot)
                    .setWidth(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContext.get())) - params.mPadding * 2)
                    .setHeight(0);
        }
        this.adLoader = adLoader;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }
}
