package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached feed ad of the first ad SDK (it has no view of its own). */
class FeedAdEntry extends AdItemBase {
    private final TTFeedAd ad;

    FeedAdEntry(TTFeedAd ad, long createTime) {
        super(createTime);
        this.ad = ad;
    }

    @Override
    public String getRequestId() {
        return AdHelper.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdHelper.getExtras(ad);
    }
}
