/*
 * Binds text-only news rows: isMatch takes LocationInfo items with image mode 0 and cell type 0,
 * and bind adds nothing beyond NewsBaseCard's binding.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.LocationInfo;

class NewsNoImageCard extends NewsBaseCard {
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bind(ViewHolder2 holder, Object object, int position) {
        super.bind(holder, object, position);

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
        // Unlike the big and small image cards, this check does not exclude special-layout items.
        return info.getImageMode() == 0 && info.getCellType() == 0;
    }

}
