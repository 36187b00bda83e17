/*
 * Recycler adapter for a video card, with four item types: videos, ads, a pull-to-refresh footer
 * and a header. BaseAdapter obtains the types through createItems. The constructor then gives the
 * video and ad types the recycler view and column count, and gives the ad type the card params,
 * click listener and ad request.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;

import app.ui.BaseItemType;
import app.ui.DialogConfig;

import java.util.ArrayList;
import java.util.List;

class VideoCardAdapter extends BaseAdapter {

    //视频
    private VideoCardItemType videoItem;
    //广告
    private VideoCardAdItemType contentHolder;
    //尾部刷新
    private VideoCardFooterItem footerItem;
    //头部
    private VideoCardHeaderItem headerItem;

    public VideoCardAdapter(Context context,
                            DPWidgetVideoCardParams cardParams,
                            DialogConfig adRequest,
                            OnItemClickListener listener,
                            RecyclerView recyclerView, int spanCount) {
        super(context);
        // The fields have no initializers, so values that createItems stores during super(context)
        // survive. These setters run only if the fields are already filled when super returns.
        if (contentHolder != null) {
            contentHolder.setRecyclerView(recyclerView);
            contentHolder.setCardParams(cardParams);
            contentHolder.setSpanCount(spanCount);
            contentHolder.setListener(listener);
            contentHolder.setAdModel(adRequest);
        }

        if (videoItem != null) {
            videoItem.setRecyclerView(recyclerView);
            videoItem.setColumnCount(spanCount);
        }
    }

    @Override
    public List<BaseItemType> createItems() {
        videoItem = new VideoCardItemType();
        contentHolder = new VideoCardAdItemType();
        footerItem = new VideoCardFooterItem();
        headerItem = new VideoCardHeaderItem();
        // The capacity of 2 is only a starting size; the list grows to hold all four types.
        List<BaseItemType> items = new ArrayList<>(2);
        items.add(videoItem);
        items.add(contentHolder);
        items.add(footerItem);
        items.add(headerItem);
        return items;
    }

    /**
     * Receives the clicked view and its position. Of the item types, only the ad type is given
     * this listener here.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
