package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTVfObject;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached feed ad of the second ad SDK (it has no view of its own). */
class RewardVideoItem extends AdItemBase {
    private final TTVfObject ad;

    RewardVideoItem(TTVfObject ad, long createTime) {
        super(createTime);
        this.ad = ad;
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
