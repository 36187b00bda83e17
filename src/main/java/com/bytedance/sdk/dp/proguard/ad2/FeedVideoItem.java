package com.bytedance.sdk.dp.proguard.ad2;

import com.bykv.vk.openvk.TTRdVideoObject;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the second ad SDK (it plays full screen: no view). */
class FeedVideoItem extends AdItemBase {
    private final TTRdVideoObject ad;

    FeedVideoItem(TTRdVideoObject ad, DialogConfig config) {
        super(System.currentTimeMillis());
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
