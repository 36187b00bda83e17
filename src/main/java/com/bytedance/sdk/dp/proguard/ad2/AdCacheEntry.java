package com.bytedance.sdk.dp.proguard.ad2;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached express ad of the second ad SDK. */
class AdCacheEntry extends AdItemBase {
    private final TTNtExpressObject ad;
    private final long createTime;

    AdCacheEntry(TTNtExpressObject ad, long createTime) {
        this.ad = ad;
        this.createTime = createTime;
    }

    @Override
    public View getView() {
        return ad.getExpressNtView();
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
