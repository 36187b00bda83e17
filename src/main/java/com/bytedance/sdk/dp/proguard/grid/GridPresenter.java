/*
 * Loads pages of grid content, mixes ad placeholders into them, and hands the result to the
 * attached view. A load sets loading, which blocks further loads until the page is delivered or
 * the request fails. A page that arrives before the first ad is ready is parked in
 * pendingResponse. It is delivered by message 1, sent either after 500 ms or at once when an
 * AdLoadedEvent for adId comes over the data bus. Ad positions come from SdkSettings and are
 * counted across loads until a refresh resets them; request and fill outcomes also go to the
 * listeners in gridParams.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;
import com.bytedance.sdk.dp.proguard.utils.UiHandler;
import com.bytedance.sdk.dp.proguard.settings.SdkSettings;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.ApiCallback;
import app.ui.ApiFacade;
import app.ui.BasePresenter;
import app.ui.BusEvent;
import app.ui.BusListener;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.ErrorCode;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import app.ui.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GridPresenter extends BasePresenter<GridCallbacks.GridLoadCallback>
        implements UiHandler.MessageCallback, GridCallbacks.GridErrorCallback {

    private DPWidgetGridParams gridParams;
    private String scene;
    private DialogConfig adModel;
    private String adId;
    /**
     * True from the start of a request until its page is delivered or it fails; while true,
     * loadMore and refresh do nothing.
     */
    private boolean loading = false;
    /**
     * firstAdPending and midAdPending mark that the first and second ad slots are still unplaced;
     * a refresh resets both.
     */
    private boolean firstAdPending = true;
    private boolean midAdPending = true;
    /**
     * Items counted since the last placed ad, or since the list top; reset to 0 when an ad is
     * added.
     */
    private int itemIndex = 0;
    /**
     * Running position of the latest entry, items and ads alike, across all loads, starting at -1;
     * it is reported with fill failures.
     */
    private int adIndex = -1;
    private UiHandler uiHandler = new UiHandler(Looper.getMainLooper(), this);
    /**
     * Page held back while waiting for the first ad; handleMessage delivers and clears it.
     */
    private PendingResponse pendingResponse;
    /**
     * Cleared only by a successful response, so a failed first request is retried as "open".
     */
    private boolean initialLoad = true;

    /**
     * On an ad-loaded event whose id matches adId, replaces any delayed delivery with an immediate
     * message 1 and stops listening.
     */
    private BusListener dataChangeListener = new BusListener() {
        @Override
        public void onEvent(BusEvent type) {
            if (type instanceof AdLoadedEvent) {
                AdLoadedEvent reporter = (AdLoadedEvent) type;
                if (adId == null
                        || !adId.equals(reporter.getAdId())) {
                    return;
                }
                uiHandler.removeMessages(1);
                DataChangeBus.getInstance().unregister(this);
                uiHandler.sendEmptyMessage(1);
            }
        }
    };

    public static class PendingResponse {

        public boolean refresh;
        public JsonListResponse response;

        public PendingResponse(boolean refresh, JsonListResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }

    @Override
    public void attachView(GridCallbacks.GridLoadCallback callback) {
        super.attachView(callback);
        DataChangeBus.getInstance().register(dataChangeListener);
        // A page parked while detached gets a fresh 500 ms delivery, because detachView dropped
        // the earlier message.
        if (pendingResponse != null) {
            uiHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    public void setGridParams(DPWidgetGridParams params, String scene) {
        this.gridParams = params;
        this.scene = scene;
    }

    /**
     * adId is the ad model's title, and AdLoadedEvent ids are compared against it. A null model
     * keeps the previous adId.
     */
    public void setAdModelAndId(DialogConfig adModel) {
        this.adModel = adModel;
        if (adModel != null) {
            adId = adModel.getTitle();
        }
    }

    public void loadMore() {
        loadData(false);
    }

    public void refresh() {
        loadData(true);
    }

    @Override
    public void detachView() {
        super.detachView();
        DataChangeBus.getInstance().unregister(dataChangeListener);
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 1 ends a pending load whether the ad came or the wait ran out. insertAds then checks
     * ad availability again, so a still-missing ad is reported as a fill failure instead of
     * blocking delivery.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            uiHandler.removeMessages(1);
            loading = false;
            if (view != null && pendingResponse != null) {
                ContentSdkLogger.debug("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                view.onDataLoaded(pendingResponse.refresh,
                        insertAds(pendingResponse.response.getList()));
                pendingResponse = null;
            }
        }
    }

    /**
     * Requires setGridParams first, since the request reads gridParams.mScene. Calls made during a
     * load are ignored, not queued.
     */
    private void loadData(final boolean isRefresh) {
        if (loading) {
            return;
        }
        loading = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
        }
        // The label is "open" until one request succeeds, then "refresh" or "loadmore" depending
        // on the call.
        String buttonText = initialLoad ? "open" : isRefresh ? "refresh" : "loadmore";
        ApiFacade.getInstance().requestChannel(new ApiCallback<JsonListResponse>() {
            @Override
            public void onApiFailure(int code, String message, @Nullable JsonListResponse response) {
                ContentSdkLogger.debug("GridPresenter", "grid error: " + code + ", " + message);
                loading = false;
                if (view != null) {
                    view.onDataLoaded(isRefresh, null);
                }
                notifyRequestFail(code, message, response);
            }

            @Override
            public void onApiSuccess(JsonListResponse response) {
                initialLoad = false;
                ContentSdkLogger.debug("GridPresenter", "grid response: " + response.getList().size());
                // A refresh restarts ad placement from the list top and drops any parked page; a
                // load more continues the counts from the previous page.
                if (isRefresh) {
                    firstAdPending = true;
                    midAdPending = true;
                    itemIndex = 0;
                    pendingResponse = null;
                }
                if (firstAdPending) {
                    // 首个广告尚未就绪时，稍后再交付数据
                    if (!AdManager.getInstance().hasAd(adModel, 0)) {
                        // loading stays true here, so no other load starts until handleMessage
                        // delivers this page.
                        pendingResponse = new PendingResponse(isRefresh, response);
                        uiHandler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        DataChangeBus.getInstance().unregister(dataChangeListener);
                        loading = false;
                        if (view != null) {
                            view.onDataLoaded(isRefresh, insertAds(response.getList()));
                        }
                    }
                } else {
                    DataChangeBus.getInstance().unregister(dataChangeListener);
                    loading = false;
                    if (view != null) {
                        view.onDataLoaded(isRefresh, insertAds(response.getList()));
                    }
                }
                // The request listener is told of success now, even when the page itself is still
                // parked.
                notifyRequestSuccess(response);
            }
        }, ShareParams.create().setButtonText(buttonText).setDescription(gridParams.mScene).setImageUrl(scene));
    }

    /**
     * A null or empty list is reported as a failure with code -3. Each video gets its own map,
     * which includes author_name only when an author exists.
     */
    private void notifyRequestSuccess(JsonListResponse response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        if (response == null) {
            gridParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
            return;
        }
        List<LocationInfo> videoList = response.getList();
        if (videoList == null || videoList.isEmpty()) {
            gridParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
            return;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (LocationInfo video : videoList) {
            map.put("req_id", response.getReqId());
            map.put("group_id", video.getGroupId());
            map.put("title", video.getTitle());
            map.put("video_duration", video.getVideoDuration());
            map.put("video_size", video.getVideoSize());
            map.put("category", video.getCategory());
            if (video.getAuthor() != null) {
                map.put("author_name", video.getAuthor().getName());
            }
            data.add(map);
            map = new HashMap<>();
        }
        gridParams.mListener.onDPRequestSuccess(data);
    }

    /**
     * Passes the code and message through, adding req_id in a map only when a response body came
     * back.
     */
    private void notifyRequestFail(int code, String message, JsonListResponse response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        if (response == null) {
            gridParams.mListener.onDPRequestFail(code, message, null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", response.getReqId());
        gridParams.mListener.onDPRequestFail(code, message, map);
    }

    /**
     * Walks the page and puts an EmptyHolder before an item when its slot is due and AdManager has
     * an ad at index adCount, which counts the ads added in this call. Example after a refresh,
     * with first pos 3, follow pos 5 and follow sep 4: at item 3 itemIndex reaches 3, so an ad
     * goes before it and the count resets. Item 7 brings itemIndex to 4 (5-1) and gets the second
     * ad. Each later ad comes when itemIndex reaches 3, so before items 10, 13 and so on.
     */
    private List<Object> insertAds(List<LocationInfo> data) {
        if (data == null) {
            return null;
        }
        List<Object> itemsWithAd = new ArrayList<>();
        // 第一个广告出现的位置
        int firstPosition = SdkSettings.getInstance().getAdFirstPos();
        // 第二个之后的广告间隔
        int secondStartPosition = SdkSettings.getInstance().getAdFollowSep();
        // 第二个广告出现的位置
        int secondPosition = SdkSettings.getInstance().getAdFollowPos();
        int adCount = 0;
        for (LocationInfo item : data) {
            itemIndex++;
            adIndex++;
            // With no ad available, the slot is still marked done and itemIndex is not reset, so
            // the next slot's count carries on from here.
            if (firstAdPending && itemIndex >= firstPosition) {
                firstAdPending = false;
                if (AdManager.getInstance().hasAd(adModel, adCount)) {
                    addAdItem(itemsWithAd);
                    adCount++;
                    adIndex++;
                } else {
                    notifyAdFillFail(firstPosition,
                            secondStartPosition, secondPosition);
                }
            } else if (!firstAdPending && midAdPending && itemIndex >= secondPosition - 1) {
                midAdPending = false;
                if (AdManager.getInstance().hasAd(adModel, adCount)) {
                    addAdItem(itemsWithAd);
                    adCount++;
                    adIndex++;
                } else {
                    notifyAdFillFail(firstPosition,
                            secondStartPosition, secondPosition);
                }
            } else if (!firstAdPending && !midAdPending
                    && itemIndex >= secondStartPosition - 1) {
                if (AdManager.getInstance().hasAd(adModel, adCount)) {
                    addAdItem(itemsWithAd);
                    adCount++;
                    adIndex++;
                } else {
                    notifyAdFillFail(firstPosition,
                            secondStartPosition, secondPosition);
                }
            }
            itemsWithAd.add(item);
        }
        return itemsWithAd;
    }

    /**
     * Logs the failure with the current adIndex. It also tells gridParams.mAdListener the ad id
     * and placement settings, but only when that listener and adModel both exist.
     */
    private void notifyAdFillFail(int firFstPos, int followSep, int followPos) {
        AdLogger.getInstance().reportAdFillFail(adModel, firFstPos, followSep, followPos, adIndex);
        if (gridParams != null && gridParams.mAdListener != null && adModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adModel.getTitle());
            map.put("ad_first_pos", firFstPos);
            map.put("ad_follow_sep", followSep);
            map.put("ad_follow_pos", followPos);
            gridParams.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Resetting itemIndex makes the next slot count from this ad.
     */
    private void addAdItem(List<Object> itemsWithAd) {
        itemIndex = 0;
        itemsWithAd.add(new EmptyHolder());
    }

}
