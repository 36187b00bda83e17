/*
 * Builds and starts the two ad requests a video card needs, then hands them to a
 * VideoCardPresenter that loads the card. load is the entry point: it stores the params and
 * resolves the ad scene that loadAd and loadInnerAd read. The presenter receives both requests
 * only after they have been filled in.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.bytedance.sdk.dp.proguard.size.AdSizeUtils;

import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DialogConfig;
import app.ui.SceneUtils;

public final class VideoCardAdLoader {

    private DialogConfig feedAdRequest;
    private DialogConfig innerAdRequest;

    private DPWidgetVideoCardParams params;

    private String adScene;

    private VideoCardAdLoader() {
    }

    public static VideoCardAdLoader create() {
        return new VideoCardAdLoader();
    }

    /**
     * The card ad uses the card ad code id and a width and height from VideoCardAdItemType for
     * this dpi. The params hash code set as gravity is the same value VideoCardElement later
     * passes to releaseAds.
     */
    private void loadAd(int dpi) {
        String rit = params == null ? "" : params.mVideoCardAdCodeId;
        DialogConfig request = DialogConfig.create(params == null ? "" : params.mScene)
                .setTitle(rit)
                .setMessage(adScene);
        feedAdRequest = request.setGravity(params == null ? 0 : params.hashCode())
                .setWidth(VideoCardAdItemType.getCardWidth(dpi))
                .setHeight(VideoCardAdItemType.getCardHeight(dpi));
        AdManager.getInstance()
                .registerRequest(2, feedAdRequest, params == null ? null : params.mAdListener);
        AdManager.getInstance().loadRequest(feedAdRequest, 0);
        loadInnerAd();
    }

    private void loadInnerAd() {
        String rit = params == null ? "" : params.mVideoCardInnerAdCodeId;
        String nativeRit = params == null ? "" : params.mVideoCardInnerNativeAdCodeId;
        int type = 1;
        // With both inner ids set, the native id is used as request type 4. Otherwise the plain
        // inner id is used as type 1, which is an empty id when params is null.
        if (!TextUtils.isEmpty(rit) && !TextUtils.isEmpty(nativeRit)) {
            type = 4;
            rit = nativeRit;
        }
        int hash = params == null ? 0 : params.hashCode();
        // Inner ads are sized to the full screen width, converted from pixels to dp.
        int screenWidth = ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContext.getContext()));
        innerAdRequest = DialogConfig.create(params == null ? "" : params.mScene)
                .setTitle(rit)
                .setGravity(hash)
                .setMessage(adScene)
                .setWidth(screenWidth)
                .setHeight(AdSizeUtils.getHeight(0));
        AdManager.getInstance()
                .registerAndLoad(type, innerAdRequest, params == null ? null : params.mAdListener);
    }

    public void load(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback, int dpi) {
        this.params = params;
        // Falls back to open_sv_daoliu_card when SceneUtils yields no scene for the params' scene,
        // or for an empty scene when params is null.
        adScene = SceneUtils.getScene(this.params == null ? "" : this.params.mScene);
        if (TextUtils.isEmpty(adScene)) adScene = "open_sv_daoliu_card";
        loadAd(dpi);

        VideoCardPresenter presenter = new VideoCardPresenter();
        presenter.setCardParams(this.params);
        presenter.setAdModels(feedAdRequest, innerAdRequest);
        presenter.setCategory(adScene);

        presenter.load(callback, dpi);
    }
}
