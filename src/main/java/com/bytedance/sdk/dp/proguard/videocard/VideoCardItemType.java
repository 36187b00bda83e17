/*
 * Lays out and binds the regular video cards. isMatch claims LocationInfo items, createView sizes
 * each card from the screen width and column count, and bindView shows the first POI image and the
 * ellipsized street. VideoCardAdItemType also reads the static size methods, so both item kinds
 * share one card size.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter.ViewHolder2;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AppContext;
import app.ui.AppUtils2;
import app.ui.ItemViewType;
import app.ui.LocationInfo;
import app.ui.PoiItem;

class VideoCardItemType extends ItemViewType {

    private static final float CARD_HEIGHT_RATIO = 1.3562753f;

    private int columnCount;

    private RecyclerView recyclerView;

    public VideoCardItemType() {
    }

    /**
     * Divides the screen width in pixels by a ratio chosen by column count: 2 uses 2.586207, and
     * any other count, including the unset 0, uses 1.5182186. A 1080 px screen gives 417 px for
     * two columns and 711 px otherwise, after the int cast truncates.
     */
    public static int getCardWidth(int columnCount) {
        float ratio = 1.5182186f;
        if (columnCount == 2) {
            ratio = 2.586207f;
        }

        return (int) (ScreenUtils.getScreenWidth(AppContext.getContext()) / ratio);
    }

    /**
     * The result is truncated again after scaling, so a card 417 px wide is 565 px tall.
     */
    public static int getCardHeight(int columnCount) {
        return (int) (getCardWidth(columnCount) * CARD_HEIGHT_RATIO);
    }

    @Override
    public Object createView() {
        View view = LayoutInflater.from(AppContext.getContext()).inflate(com.bytedance
                .sdk.dp.R.layout.ttdp_video_card_item, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = getCardWidth(columnCount);
            lp.height = getCardHeight(columnCount);
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public void bindView(ViewHolder2 holder, Object data, int position) {
        if (holder == null) {
            return;
        }
        if (!(data instanceof LocationInfo)) {
            return;
        }
        LocationInfo videoCard = (LocationInfo) data;
        String picUrl = null;
        // Only the first POI item supplies the image; a null or empty list passes a null url on.
        if (videoCard.getPoiList() != null && !videoCard.getPoiList().isEmpty()) {
            picUrl = ((PoiItem) videoCard.getPoiList().get(0)).getImageUrl();
        }
        // The image is requested at half the card size in each dimension.
        holder.setImage(com.bytedance.sdk.dp.R.id.ttdp_video_card_item_iv, picUrl, getCardWidth(columnCount) / 2, getCardHeight(columnCount) / 2);
        holder.setText(com.bytedance.sdk.dp.R.id.ttdp_video_card_item_tv, AppUtils2.ellipsize(videoCard.getStreet(), 24));


    }

    @Override
    public boolean isMatch(Object item, int position) {
        return item instanceof LocationInfo;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
