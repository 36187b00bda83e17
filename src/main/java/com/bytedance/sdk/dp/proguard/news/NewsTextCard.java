package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;

import app.ui.LocationInfo;

/** A special layout of cell type 0 shows as text only (title and source). */
class NewsTextCard extends NewsBaseCard {
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public boolean isMatch(Object item, int position) {
        return item instanceof LocationInfo && ((LocationInfo) item).isSpecialLayout()
                && ((LocationInfo) item).getCellType() == 0;
    }
}
