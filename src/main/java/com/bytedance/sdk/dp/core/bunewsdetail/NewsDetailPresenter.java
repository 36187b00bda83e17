/*
 * Loads related news for a detail page and adds ad placeholders into the list before handing it to
 * the view. requestRelatedNews calls ApiFacade.requestRange. On success, if the first ad is still
 * due but AdManager cannot show one yet, the response is parked in pendingData and message 11 is
 * posted with a 500 ms delay. An AdLoadedEvent on DataChangeBus whose code id matches
 * relatedAdCodeId posts message 11 at once instead, and handleMessage then runs insertAds on the
 * parked data. The ad-spacing counters are fields, so later loads continue the same spacing
 * instead of restarting it.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.utils.UiHandler;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.ApiCallback;
import app.ui.ApiFacade;
import app.ui.BasePresenter;
import app.ui.DialogConfig;
import common.Event;
import common.EventListener;
import app.ui.AdLoadedEvent;
import app.ui.EmptyHolder;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import common.RelatedRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View2> implements NewsDetailContract.Presenter, UiHandler.MessageCallback {

    private DialogConfig adModel;
    private RelatedRequest relatedRequest;

    /**
     * Both flags start true and are only ever cleared, so once the first and second ad slots have
     * passed, every later slot uses the repeating spacing.
     */
    private boolean followAdPending = true;
    private boolean firstAdPending = true;

    private boolean loadingRelated = false;
    /**
     * Items counted since the last inserted ad, or since the start; insertOneAd resets it to 0.
     */
    private int itemPosition = 0;
    /**
     * Running index over items plus inserted ads; it starts at -1 so the first item gets 0, and it
     * is passed to AdLogger on fill failures.
     */
    private int adIndex = -1;
    private UiHandler handler = new UiHandler(Looper.getMainLooper(), this);
    private RelatedNewsResult pendingData;
    private String relatedAdCodeId;
    /**
     * A matching code id cancels any pending 500 ms delay and posts message 11 at once, so the
     * parked list appears as soon as the ad is ready; the listener then unregisters itself.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AdLoadedEvent) {
                AdLoadedEvent ev = (AdLoadedEvent) event;
                if (relatedAdCodeId != null && relatedAdCodeId.equals(ev.getAdCodeId())) {
                    handler.removeMessages(11);
                    DataChangeBus.getInstance().unregister(this);
                    handler.sendEmptyMessage(11);
                }
            }
        }
    };

    public NewsDetailPresenter() {
    }

    @Override
    public void attachView(NewsDetailContract.View2 view) {
        super.attachView(view);
        DataChangeBus.getInstance().register(eventListener);
    }

    public void setAdModel(DialogConfig dialogConfig) {
        this.adModel = dialogConfig;
    }

    public void setRelatedRequest(RelatedRequest relatedRequest) {
        this.relatedRequest = relatedRequest;
        // Without params, relatedAdCodeId keeps its previous value (initially null), and then no
        // AdLoadedEvent can match.
        if (relatedRequest != null && relatedRequest.params != null) {
            this.relatedAdCodeId = relatedRequest.params.mRelatedAdCodeId;
        }
    }

    public void requestRelatedNews() {
        // Missing request data makes this a silent no-op; the view gets no callback.
        if (relatedRequest == null || relatedRequest.params == null || relatedRequest.item == null) {
            return;
        }
        // Blocks overlapping requests; the flag is cleared on failure, on immediate display, or
        // when message 11 is handled.
        if (loadingRelated) {
            return;
        }
        loadingRelated = true;
        ApiFacade.getInstance().requestRange(relatedRequest.categoryName, relatedRequest.item.getDuration(), relatedRequest.item.getBeginTime(), new ApiCallback<JsonListResponse>() {
            @Override
            public void onApiSuccess(JsonListResponse t) {
                ContentSdkLogger.logDebug("NewsDetailPresenter", "NewsRelated.onApiSuccess: " + t.getItems().size());
                // Only the first ad slot waits; canShowAd with 0 filled ads checks whether an ad
                // is ready. If one is ready, or the first slot has already passed, the list is
                // shown at once.
                if (firstAdPending && !AdManager.getInstance().canShowAd(adModel, 0)) {
                    pendingData = new RelatedNewsResult(t);
                    handler.sendEmptyMessageDelayed(11, 500);
                } else {
                    DataChangeBus.getInstance().unregister(eventListener);
                    loadingRelated = false;
                    if (view != null) {
                        view.showItems(insertAds(t.getItems()));
                    }
                }
            }

            @Override
            public void onApiFailure(int code, String message, @Nullable JsonListResponse response) {
                ContentSdkLogger.logDebug("NewsDetailPresenter", "NewsRelated.onApiFailure: " + code + ", " + message);
                loadingRelated = false;
                if (view != null) {
                    view.showItems(null);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        DataChangeBus.getInstance().unregister(eventListener);
        // Drops a queued message 11 so a parked response is not delivered after detach.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns a new list that adds an EmptyHolder before an item whenever a threshold is reached.
     * The first ad comes when itemPosition reaches firstAdStartPosition, the second at
     * followAdSeparation - 1, and each later one at followAdStartPosition - 1. For example, with
     * thresholds 3, 4 and 5, ten items and ads always available, the result is i1 i2 AD i3 i4 i5
     * AD i6 i7 i8 i9 AD i10. A null input returns null.
     */
    private List<Object> insertAds(List<LocationInfo> items) {
        if (items == null) {
            return null;
        }
        List<Object> result = new ArrayList<>();
        int filledAds = 0;

        int firstAdStartPosition = SettingManager.getInstance().getWindowSize();
        int followAdStartPosition = SettingManager.getInstance().getFlagLevel();
        int followAdSeparation = SettingManager.getInstance().getPoolSize();
        // Items flagged isFromCache take all three thresholds from a second set of settings.
        if (relatedRequest != null && relatedRequest.item != null && relatedRequest.item.isFromCache()) {
            firstAdStartPosition = SettingManager.getInstance().getQueueLimit();
            followAdStartPosition = SettingManager.getInstance().getThreadCount();
            followAdSeparation = SettingManager.getInstance().getBatchSize();
        }

        for (LocationInfo item : items) {
            itemPosition++;
            adIndex++;
            // A slot is used up even when no ad can be shown: the pending flag is cleared and a
            // fill failure is reported, but itemPosition is not reset.
            if (firstAdPending && itemPosition >= firstAdStartPosition) {
                firstAdPending = false;
                if (AdManager.getInstance().canShowAd(adModel, filledAds)) {
                    insertOneAd(result);
                    filledAds++;
                    adIndex++;
                } else {
                    reportAdFillFail(firstAdStartPosition, followAdStartPosition, followAdSeparation);
                }
            } else if (!firstAdPending && followAdPending && itemPosition >= followAdSeparation - 1) {
                followAdPending = false;
                if (AdManager.getInstance().canShowAd(adModel, filledAds)) {
                    insertOneAd(result);
                    filledAds++;
                    adIndex++;
                } else {
                    reportAdFillFail(firstAdStartPosition, followAdStartPosition, followAdSeparation);
                }
            } else if (!firstAdPending && !followAdPending && itemPosition >= followAdStartPosition - 1) {
                if (AdManager.getInstance().canShowAd(adModel, filledAds)) {
                    insertOneAd(result);
                    filledAds++;
                    adIndex++;
                } else {
                    reportAdFillFail(firstAdStartPosition, followAdStartPosition, followAdSeparation);
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Always logs with the current adIndex, and also notifies the caller's ad listener when the
     * request params supply one and an ad model is set.
     */
    private void reportAdFillFail(int firstAdStartPosition, int followAdStartPosition, int followAdSeparation) {
        AdLogger.getInstance().logFillFail(adModel, firstAdStartPosition, followAdStartPosition, followAdSeparation, adIndex);
        if (relatedRequest != null && relatedRequest.params != null && relatedRequest.params.mAdListener != null && adModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adModel.getTitle());
            map.put("ad_first_pos", firstAdStartPosition);
            map.put("ad_follow_sep", followAdStartPosition);
            map.put("ad_follow_pos", followAdSeparation);
            relatedRequest.params.mAdListener.onDPAdFillFail(map);
        }
    }

    private void insertOneAd(List<Object> result) {
        // The reset makes the next ad's position count from this ad rather than from the start of
        // the list.
        this.itemPosition = 0;
        result.add(new EmptyHolder());
    }

    @Override
    public void handleMessage(Message msg) {
        // Reached after the 500 ms delay or early from eventListener; removing queued copies keeps
        // the list from being built twice.
        if (msg.what == 11) {
            this.handler.removeMessages(11);
            loadingRelated = false;
            // A later message finds pendingData already null and shows nothing.
            if (view != null && pendingData != null) {
                ContentSdkLogger.logDebug("NewsDetailPresenter", "NewsRelated.onApiSuccess: first ad come");
                view.showItems(insertAds(pendingData.response.getItems()));
                pendingData = null;
            }
        }
    }

    public static class RelatedNewsResult {

        public JsonListResponse response;

        public RelatedNewsResult(JsonListResponse response) {
            this.response = response;
        }
    }
}
