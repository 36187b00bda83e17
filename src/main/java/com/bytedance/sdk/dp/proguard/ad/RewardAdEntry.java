package com.bytedance.sdk.dp.proguard.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the first ad SDK (it plays full screen: no view). */
class RewardAdEntry extends AdItemBase {
    private final TTRewardVideoAd ad;
    private final long createTime;

    RewardAdEntry(TTRewardVideoAd ad, DialogConfig config) {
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
        return AdHelper.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdHelper.getExtras(ad);
    }
}
