package com.bytedance.sdk.dp.proguard.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Map;

import app.ui.AdItemBase;

/** A cached feed ad of the first ad SDK (it has no view of its own). */
class FeedAdEntry extends AdItemBase {
    private final TTFeedAd ad;
    private final long createTime;

    FeedAdEntry(TTFeedAd ad, long createTime) {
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
        return AdHelper.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdHelper.getExtras(ad);
    }
}
