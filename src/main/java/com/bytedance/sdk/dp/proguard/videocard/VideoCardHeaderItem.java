/*
 * Header row type for the video card list: it claims any VideoCardHeaderData item and inflates the
 * header layout, with no per-item binding.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.BaseItemType;
import app.ui.VideoCardHeaderData;

class VideoCardHeaderItem extends BaseItemType {

    public VideoCardHeaderItem() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_video_card_item_header;
    }

    @Override
    public boolean matchesData(Object item, int position) {
        return item instanceof VideoCardHeaderData;
    }

    @Override
    public void bindData(ViewHolder2 holder, Object item, int position) {
    }
}
