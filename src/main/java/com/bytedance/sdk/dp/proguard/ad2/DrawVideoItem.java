package com.bytedance.sdk.dp.proguard.ad2;

import android.view.View;

import com.bykv.vk.openvk.TTDrawVfObject;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached native draw ad of the second ad SDK (it has no view of its own). */
class DrawVideoItem extends AdItemBase {
    private final TTDrawVfObject ad;
    private final long createTime;

    DrawVideoItem(TTDrawVfObject ad, long createTime) {
        this.ad = ad;
        this.createTime = createTime;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getRequestId() {
        return ExpressAdInfo.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return ExpressAdInfo.getExtra(ad);
    }
}
