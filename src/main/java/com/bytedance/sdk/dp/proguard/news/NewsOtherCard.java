package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;

import app.ui.LocationInfo;

/** Any other news item except a video (cell type 49): title and source. */
class NewsOtherCard extends NewsBaseCard {
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public boolean isMatch(Object item, int position) {
        return item instanceof LocationInfo && ((LocationInfo) item).getCellType() != 49;
    }
}
