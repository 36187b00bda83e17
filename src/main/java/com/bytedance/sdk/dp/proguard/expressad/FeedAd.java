package com.bytedance.sdk.dp.proguard.expressad;

import android.view.View;

import com.ttshell.sdk.api.TTFeedOb;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached feed ad of the third ad SDK (it has no view of its own). */
class FeedAd extends AdItemBase {
    private final TTFeedOb ad;
    private final long createTime;

    FeedAd(TTFeedOb ad, long createTime) {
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
        return AdUtils.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdUtils.getExtraMap(ad);
    }
}
