/*
 * Binds news rows with image mode 2, cell type 0 and no special layout. After the base card fills
 * the title and source, it loads up to three images from the item's image list into three fixed
 * slots. Each image is decoded as a square whose side is the card's image height dimension.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.AppContext;
import app.ui.LocationInfo;

/** Image mode 2, cell type 0, not a special layout: up to three images in a row. */
class NewsThreeImageCard extends NewsBaseCard {
    private static final int[] IMAGES = {R.id.ttdp_news_image1, R.id.ttdp_news_image2, R.id.ttdp_news_image3};

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_three_image;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        super.bind(holder, item, position);
        // super.bind already returned for such inputs; this check guards the cast below.
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo info = (LocationInfo) item;
        int height = AppContext.get().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height);
        for (int i = 0; i < IMAGES.length; i++) {
            // Slots past the end of the image list get a null url, which loads nothing. Two images
            // fill slots one and two and leave the third showing what it had.
            String url = info.getImageList() != null && info.getImageList().size() > i
                    ? info.getImageList().get(i).getUrl() : null;
            // Width and height are both the height dimension, so each image is decoded to that
            // square and center-cropped.
            holder.loadImage(IMAGES[i], url, height, height);
        }
    }

    @Override
    public boolean isMatch(Object item, int position) {
        if (!(item instanceof LocationInfo)) {
            return false;
        }
        LocationInfo info = (LocationInfo) item;
        return !info.isSpecialLayout() && info.getImageMode() == 2 && info.getCellType() == 0;
    }
}
