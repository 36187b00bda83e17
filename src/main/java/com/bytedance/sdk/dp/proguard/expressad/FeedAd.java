package com.bytedance.sdk.dp.proguard.expressad;

import com.ttshell.sdk.api.TTFeedOb;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached feed ad of the third ad SDK (it has no view of its own). */
class FeedAd extends AdItemBase {
    private final TTFeedOb ad;

    FeedAd(TTFeedOb ad, long createTime) {
        super(createTime);
        this.ad = ad;
    }

    @Override
    public String getRequestId() {
        return AdUtils.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdUtils.getExtraMap(ad);
    }
}
