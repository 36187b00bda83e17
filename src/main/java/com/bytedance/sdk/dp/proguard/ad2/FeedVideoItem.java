package com.bytedance.sdk.dp.proguard.ad2;

import android.view.View;

import com.bykv.vk.openvk.TTRdVideoObject;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the second ad SDK (it plays full screen: no view). */
class FeedVideoItem extends AdItemBase {
    private final TTRdVideoObject ad;
    private final long createTime;

    FeedVideoItem(TTRdVideoObject ad, DialogConfig config) {
        this.ad = ad;
        this.createTime = System.currentTimeMillis();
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
