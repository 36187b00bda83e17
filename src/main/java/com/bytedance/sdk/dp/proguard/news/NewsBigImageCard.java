/*
 * Binds a news item shown with one large image. isMatch accepts LocationInfo items with image mode
 * 1 and cell type 0 that are not special layouts. bind lets NewsBaseCard fill the shared fields,
 * then loads the item's first image into the rounded image view.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AppContext;
import app.ui.LocationInfo;
import app.ui.PoiItem;

class NewsBigImageCard extends NewsBaseCard {
    private DPRoundImageView image;

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_big_image;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        super.bind(holder, item, position);
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo info = (LocationInfo) item;
        // Stays null when the item has no images; only the first entry of the list is ever used.
        String imageUrl = null;
        if (info.getImageList() != null && !info.getImageList().isEmpty()) {
            PoiItem imageItem = info.getImageList().get(0);
            imageUrl = imageItem.getUrl();
        }
        image = holder.getView(R.id.ttdp_news_big_image);
        image.setCornerRadius(SettingManager.getInstance().getSplashDuration());
        // The requested size is half the screen width by half the big-image height dimension, e.g.
        // 540 px wide on a 1080 px screen.
        holder.loadImage(R.id.ttdp_news_big_image, imageUrl, ScreenUtils.getScreenWidth(AppContext.get()) / 2, AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2);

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
        // Special-layout items are refused even when their image mode is 1.
        if (info.isSpecialLayout()) {
            return false;
        }
        return info.getImageMode() == 1 && info.getCellType() == 0;
    }


}
