/*
 * Binds LocationInfo items as related-video rows in a news detail list. isForItem accepts only
 * LocationInfo items whose isFromCache is true. bindData fills the title, source, duration,
 * comment count and thumbnail, and picks a read or unread title color. onItemClick opens
 * DPNewsDetailActivity built from the listener's category and detail params, then marks the item
 * read. Read state lives in two places: the item's cached flag and ReadHistory, keyed by
 * getDuration(). setListener must be called before any click, because onItemClick uses listener
 * directly.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;
import com.bytedance.sdk.dp.proguard.history.ReadHistory;

import app.ui.AppContext;
import app.ui.AppUtils2;
import app.ui.BaseItemBinder;
import app.ui.DetailParams;
import app.ui.LocationInfo;
import app.ui.PoiItem;

class NewsRelatedVideoBinder extends BaseItemBinder {

    private NewsDetailRelated.Listener listener;

    public NewsRelatedVideoBinder() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_related_video;
    }

    @Override
    public boolean isForItem(Object item, int position) {
        LocationInfo data = null;
        if (item instanceof LocationInfo) {
            data = (LocationInfo) item;
        }
        // Non-LocationInfo items, null included, leave data null and are rejected here.
        if (data == null) {
            return false;
        }
        data.getCode();
        return data.isFromCache();
    }

    @Override
    public void bindData(ViewHolder2 holder, Object item, int position) {
        if (holder == null) {
            return;
        }
        if (item instanceof LocationInfo) {
            LocationInfo itemData = (LocationInfo) item;
            holder.setText(R.id.ttdp_news_title, itemData.getStreet());
            // The source text is cut to 12 characters by AppUtils2.ellipsize before it is shown.
            holder.setText(R.id.ttdp_news_source, AppUtils2.ellipsize(itemData.getAddress(), 12));
            holder.setText(R.id.ttdp_news_tv_video_duration,
                    AppUtils2.formatDuration(itemData.getAccuracy()));
            int commentNum = itemData.getSignal();
            String commentNumStr = "";
            // Counts of 10000 or more are shown in units of 万, using integer division. For
            // example, 23456 becomes 2 and displays as "2万". Smaller counts show the raw number
            // with no suffix.
            if (commentNum >= 10000) {
                commentNum = commentNum / 10000;
                commentNumStr = "万";
            }
            holder.setText(R.id.ttdp_news_comment_count, commentNum + commentNumStr);
            // The title is dimmed to the source color if either read marker is set: the item's
            // cached flag or a ReadHistory entry for its id.
            if (itemData.isCached() || ReadHistory.getInstance()
                    .isRead(itemData.getDuration())) {
                holder.setTextColor(R.id.ttdp_news_title, AppContext.getContext().getResources()
                        .getColor(R.color.ttdp_news_source_text_color));
            } else {
                holder.setTextColor(R.id.ttdp_news_title,
                        AppContext.getContext().getResources().getColor(R.color.ttdp_news_title_text_color));
            }
            String img = null;
            if (itemData.getCellInfo() != null) {
                img = itemData.getCellInfo().getUrl();
            }
            // The image comes from the cell info URL first, then from the first POI's URL. If
            // neither exists, img stays null.
            if (img == null && itemData.getPoiList() != null
                    && !itemData.getPoiList().isEmpty()) {
                img = ((PoiItem) itemData.getPoiList().get(0)).getUrl();
            }
            // The image is requested at half the small-image width and half the three-image
            // height.
            holder.setImage(R.id.ttdp_news_video_image, img,
                    AppContext.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                    AppContext.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
        }
    }

    @Override
    public void onItemClick(ViewHolder2 holder, Object item, int position) {
        if (holder == null) {
            return;
        }
        if (item instanceof LocationInfo) {
            LocationInfo itemData = (LocationInfo) item;
            DPNewsDetailActivity.start(DetailParams.obtain()
                    .setRelated(true, listener.getCategory())
                    .setWidgetParams(listener.getDetailParams().widgetParams)
                    .setItem(itemData)
                    .setNewsListener(listener.getDetailParams().newsListener));
            listener.onRelatedClick();
            // The cached flag and the immediate color change make the clicked row look read at
            // once, and the flag keeps it that way on rebinding.
            itemData.setCached(true);
            holder.setTextColor(R.id.ttdp_news_title, AppContext.getContext().getResources()
                    .getColor(R.color.ttdp_news_source_text_color));
            // Recording the id in ReadHistory lets bindData show this item as read on later binds.
            ReadHistory.getInstance().markRead(itemData.getDuration());
        }
    }

    public void setListener(NewsDetailRelated.Listener listener) {
        this.listener = listener;
    }
}
