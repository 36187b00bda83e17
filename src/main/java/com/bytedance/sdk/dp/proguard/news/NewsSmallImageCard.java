/*
 * Binds news rows that show one small image. isMatch accepts LocationInfo items with image mode 3
 * and cell type 0 that are not special layouts. After NewsBaseCard's shared binding, bind loads
 * the item's first image into a rounded view whose corner radius comes from SettingManager.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import app.ui.AppContext;
import app.ui.LocationInfo;
import app.ui.PoiItem;

class NewsSmallImageCard extends NewsBaseCard {
    private DPRoundImageView image;

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_small_image;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        super.bind(holder, item, position);
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo info = (LocationInfo) item;
        // Stays null when the item has no images; only the first entry is used.
        String imageUrl = null;
        if (info.getImageList() != null && !info.getImageList().isEmpty()) {
            PoiItem imageItem = info.getImageList().get(0);
            imageUrl = imageItem.getUrl();
        }
        image = holder.getView(R.id.ttdp_news_small_image);
        image.setCornerRadius(SettingManager.getInstance().getSplashDuration());
        // Width comes from the small-image width dimension but height from the three-image height
        // dimension, each halved; dimensions of 240 px and 160 px request 120 by 80.
        holder.loadImage(R.id.ttdp_news_small_image, imageUrl,
                AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);

    }

    @Override
    public boolean isMatch(Object item, int position) {
        LocationInfo info = null;
        if (item instanceof LocationInfo) {
            info = (LocationInfo) item;
        }
        if (info == null) {
            return false;
        }

        if (info.isSpecialLayout()) {
            return false;
        }
        return info.getImageMode() == 3 && info.getCellType() == 0;
    }


}
