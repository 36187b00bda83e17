/*
 * Shows one related news entry with a single image and opens its detail page on click. isForItem
 * claims each LocationInfo not flagged isFromCache. bindView fills in the title, source, comment
 * count and image, and colors the title by read state. onItemClick builds a RelatedRequest from
 * the listener's option and params, starts DPNewsDetailActivity, notifies the listener and marks
 * the item read. onItemClick uses the listener without a null check, so setListener must be called
 * before any click.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;
import com.bytedance.sdk.dp.proguard.history.ReadHistory;

import app.ui.AppContext;
import app.ui.AppUtils2;
import common.ListItemType;
import app.ui.LocationInfo;
import app.ui.PoiItem;
import common.RelatedRequest;

/**
 * 相关推荐单图条目
 */
class NewsRelatedImageHolder extends ListItemType {

    private NewsRelatedAdapter.NewsRelatedListener listener;

    public NewsRelatedImageHolder() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_related_image;
    }

    @Override
    public boolean isForItem(Object item, int position) {
        LocationInfo newsItem = item instanceof LocationInfo ? (LocationInfo) item : null;
        if (newsItem == null) {
            return false;
        }
        if (newsItem.isFromCache()) {
            return false;
        }
        newsItem.getCode();
        return true;
    }

    @Override
    public void bindView(ViewHolder2 holder, Object item, int position) {
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }

        LocationInfo newsItem = (LocationInfo) item;
        holder.setText(R.id.ttdp_news_title, newsItem.getStreet());
        // The source is passed through AppUtils2.ellipsize with a limit of 12.
        holder.setText(R.id.ttdp_news_source, AppUtils2.ellipsize(newsItem.getAddress(), 12));
        // Concatenating with an empty string turns the numeric count into text.
        holder.setText(R.id.ttdp_news_comment_count, "" + newsItem.getSignal());

        // Titles turn the source color once read, either flagged on the item or recorded in
        // ReadHistory under getDuration().
        if (newsItem.isCached() || ReadHistory.getInstance().isRead(newsItem.getDuration())) {
            holder.setTextColor(R.id.ttdp_news_title, AppContext.getInstance().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor(R.id.ttdp_news_title, AppContext.getInstance().getResources().getColor(R.color.ttdp_news_title_text_color));
        }

        String url = null;
        // Only the first POI's URL is used; with no POIs the image is requested with a null URL.
        if (newsItem.getPoiList() != null && !newsItem.getPoiList().isEmpty()) {
            url = ((PoiItem) newsItem.getPoiList().get(0)).getUrl();
        }
        // The requested size is half of each dimension resource.
        holder.loadImage(R.id.ttdp_news_small_image, url,
                AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
    }

    @Override
    public void onItemClick(ViewHolder2 holder, Object item, int position) {
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo newsItem = (LocationInfo) item;
        // The new page takes this list's category and params, with the clicked item as its
        // subject.
        DPNewsDetailActivity.start(RelatedRequest.builder()
                .setOption(true, listener.getOption())
                .setCategoryName(listener.getParams().categoryName)
                .setItem(newsItem)
                .setParams(listener.getParams().params));
        listener.onDetailOpened();
        // Marks the item read on the item and in ReadHistory, so the color stays after rebinding.
        newsItem.setCached(true);
        holder.setTextColor(R.id.ttdp_news_title, AppContext.getInstance().getResources().getColor(R.color.ttdp_news_source_text_color));
        ReadHistory.getInstance().markRead(newsItem.getDuration());
    }

    public void setListener(NewsRelatedAdapter.NewsRelatedListener listener) {
        this.listener = listener;
    }
}
