package com.bytedance.sdk.dp.proguard.expressad;

import android.view.View;

import com.ttshell.sdk.api.TTRewardVideoOb;

import java.util.Map;

import app.ui.AdItemBase;
import app.ui.DialogConfig;

/** A cached reward video ad of the third ad SDK (it plays full screen: no view). */
class RewardVideoAd extends AdItemBase {
    private final TTRewardVideoOb ad;
    private final long createTime;

    RewardVideoAd(TTRewardVideoOb ad, DialogConfig config) {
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
        return AdUtils.getRequestId(ad);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdUtils.getExtraMap(ad);
    }
}
