/*
 * Common base for the news row binders. It holds the params, listener and ad slot, which are set
 * after construction. It binds the title, with the item's address as the source line, and reports
 * clicks with the row's view and position. Subclasses add their layout and match rule and call
 * super.bind before their own binding.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.ItemBinder;
import app.ui.LocationInfo;

/**
 * The news cards' common part: title and source line; a click is handed to the listener with the row.
 */
abstract class NewsBaseCard extends ItemBinder {
    protected DPWidgetNewsParams params;
    protected NewsCardAdapter.NewsAdListener listener;
    protected String adSlot;

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setListener(NewsCardAdapter.NewsAdListener listener) {
        this.listener = listener;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        // A null holder, or an item that is not a LocationInfo, leaves the row untouched.
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo info = (LocationInfo) item;
        holder.setText(R.id.ttdp_news_title, info.getTitle());
        holder.setText(R.id.ttdp_news_source, info.getAddress());
    }

    @Override
    public void onItemClick(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // Nothing is reported without a listener. The listener gets the row's root view, not the
        // item.
        if (listener != null) {
            listener.onItemClick(holder.itemView, position);
        }
    }
}
