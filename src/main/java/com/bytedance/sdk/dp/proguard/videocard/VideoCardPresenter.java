/*
 * Loads video card data and turns it into a list of cards mixed with ad placeholders.
 * requestVideoCards registers for ad-loaded events and calls ApiFacade. If the first ad is still
 * missing on success, the response is parked and a main-thread message 1 is posted after 500 ms,
 * and either that timeout or a matching AdLoadedEvent lets handleMsg deliver it. insertAds adds an
 * EmptyHolder wherever an ad goes, and VideoCardAdItemType binds those slots. The listeners in
 * cardParams also hear about results and failures.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.utils.UiHandler;

import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.AdLoadedEvent;
import app.ui.ApiFacade;
import app.ui.BusEvent;
import app.ui.BusListener;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.ErrorCode;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import app.ui.ResponseCallback;
import app.ui.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VideoCardPresenter implements UiHandler.MessageCallback {

    /**
     * Set while a request or a parked result is outstanding. Calls made in the meantime only
     * update callback and requestType.
     */
    private boolean requesting = false;
    /**
     * Which ad slot insertAds fills next; a refresh sets both again.
     */
    private boolean needFirstAd = true;
    private boolean needSecondAd = true;
    /**
     * Cards counted since the last placeholder, or since the last refresh.
     */
    private int itemCount = 0;
    /**
     * Starts at -1 and rises with every card and placeholder, with no reset, so it is the index of
     * the last entry added across all loads. It is only reported with fill failures.
     */
    private int adInsertOffset = -1;
    private boolean firstLoad = true;
    private DPWidgetVideoCardParams cardParams;
    private IDPWidgetFactory.Callback callback;
    private int requestType;
    private VideoCardPendingResult pendingResult;

    private DialogConfig adModel;

    private DialogConfig fallbackAdModel;
    private String adCodeId;
    private String category;

    private UiHandler handler = new UiHandler(Looper.getMainLooper(), this);

    /**
     * Cuts the 500 ms wait short for this widget's ad code id: the timeout message is dropped and
     * message 1 is sent at once. The listener unregisters itself first.
     */
    private BusListener adEventListener = new BusListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (!(event instanceof AdLoadedEvent)) {
                return;
            }
            AdLoadedEvent adEvent = (AdLoadedEvent) event;
            if (adCodeId == null || !adCodeId.equals(adEvent.getAdCodeId())) {
                return;
            }

            handler.removeMessages(1);
            DataChangeBus.getInstance().unregister(this);
            handler.sendEmptyMessage(1);
        }
    };

    public VideoCardPresenter() {
    }

    /**
     * Drops null entries and items whose isMapType1871 is true. Null or empty input is returned as
     * it is.
     */
    private List<LocationInfo> filterValidItems(List<LocationInfo> items) {
        if (items == null || items.isEmpty()) {
            return items;
        }
        List<LocationInfo> result = new ArrayList<>();
        for (LocationInfo item : items) {
            if (item == null) {
                continue;
            }
            if (item.isMapType1871()) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    private void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        AdLogger.getInstance().reportFillFail(adModel, adFirstPos, adFollowSep, adFollowPos, adInsertOffset);
        if (cardParams != null && cardParams.mAdListener != null && adModel != null) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("ad_id", adModel.getTitle());
            extraMap.put("ad_first_pos", adFirstPos);
            extraMap.put("ad_follow_sep", adFollowSep);
            extraMap.put("ad_follow_pos", adFollowPos);
            cardParams.mAdListener.onDPAdFillFail(extraMap);
        }

    }

    /**
     * Also cancels a queued 500 ms timeout, because every pending handler message is removed.
     */
    private void removeListeners() {
        DataChangeBus.getInstance().unregister(adEventListener);
        handler.removeCallbacksAndMessages(null);
    }

    private void reportRequestFail(int code, String msg, JsonListResponse response) {
        if (cardParams == null) {
            return;
        }
        if (cardParams.mListener == null) {
            return;
        }
        if (response == null) {
            cardParams.mListener.onDPRequestFail(code, msg, null);
            return;
        }
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("req_id", response.getRequestId());
        cardParams.mListener.onDPRequestFail(code, msg, extraMap);
    }


    /**
     * Reports the raw response to the host listener. A null or empty response counts as error -3;
     * otherwise the listener gets one new map per card, in response order.
     */
    private void dispatchResult(JsonListResponse response) {
        if (cardParams == null) {
            return;
        }
        if (cardParams.mListener == null) {
            return;
        }
        if (response == null) {
            cardParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
            return;
        }
        List<LocationInfo> items = response.getItems();
        if (items == null || items.isEmpty()) {
            cardParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (LocationInfo item : items) {
            map.put("req_id", response.getRequestId());
            map.put("group_id", item.getDuration());
            map.put("category", item.getScale());
            map.put("title", item.getStreet());
            map.put("video_duration", item.getAccuracy());
            map.put("video_size", item.getEffectiveTime());
            if (item.getBuilding() != null) {
                map.put("author_name", item.getBuilding().getName());
            }
            list.add(map);
            map = new HashMap<>();
        }
        cardParams.mListener.onDPRequestSuccess(list);
    }



    private void requestVideoCards(final boolean refresh, final IDPWidgetFactory.Callback callback, int requestType) {
        if (callback == null) {
            ContentSdkLogger.d("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }
        DataChangeBus.getInstance().register(adEventListener);
        this.requestType = requestType;
        this.callback = callback;
        if (requesting) {
            return;
        }
        requesting = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
        }
        String action;
        // The action is open for this presenter's first request, then refresh or loadmore.
        if (firstLoad) {
            action = "open";
        } else {
            action = refresh ? "refresh" : "loadmore";
        }

        String fallBackTag = AdManager.getInstance().getAdTag(fallbackAdModel);
        ApiFacade.getInstance().requestVideoCard(new ResponseCallback<JsonListResponse>() {
            @Override
            public void onError(int code, String message, @Nullable JsonListResponse response) {
                ContentSdkLogger.d("VideoCardPresenter", "video card error: " + code + ", " + message);
                // The gate is released and the bus listener and timers are removed before the
                // callbacks run.
                requesting = false;
                removeListeners();
                callback.onError(code, message);
                reportRequestFail(code, message, response);
            }

            @Override
            public void onSuccess(JsonListResponse data) {
                firstLoad = false;

                List<LocationInfo> items = data.getItems();
                ContentSdkLogger.d("VideoCardPresenter", "video card response: " + items.size());
                // An empty list reaches the callback as -3, and dispatchResult also reports -3 to
                // the host listener.
                if (items.size() == 0) {
                    requesting = false;
                    removeListeners();
                    callback.onError(-3, ErrorCode.getMessage(-3));
                    dispatchResult(data);
                    return;
                }
                // A refresh restarts the ad pattern: both slots are needed again, the card count
                // starts over and any parked result is discarded.
                if (refresh) {
                    needFirstAd = needSecondAd = true;
                    itemCount = 0;
                    pendingResult = null;
                }
                // requesting stays true while the result is parked, so new requests return early
                // until handleMsg clears it.
                if (needFirstAd && !AdManager.getInstance().hasAd(adModel, 0)) {
                    // first ad not loaded yet: hold the result briefly and wait for it
                    pendingResult = new VideoCardPendingResult(refresh, data);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    removeListeners();
                    requesting = false;
                    // The callback gets both the unfiltered cards and the filtered list with
                    // placeholders.
                    callback.onSuccess(new VideoCardElement(new ArrayList<>(items),
                            insertAds(filterValidItems(items)), cardParams, requestType, adModel, category));
                }
                // Runs on both branches, so the host listener hears of success before a parked
                // result reaches the callback.
                dispatchResult(data);
            }
        }, ShareParams.create().setButtonText(action).setImageUrl(category).setTag(fallBackTag)
                .setDescription(cardParams == null ? null : cardParams.mScene));
    }

    public void load(IDPWidgetFactory.Callback callback, int requestType) {
        requestVideoCards(true, callback, requestType);
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
        adCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;
    }

    public void setAdModels(DialogConfig adModel, DialogConfig fallbackAdModel) {
        this.adModel = adModel;
        this.fallbackAdModel = fallbackAdModel;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void handleMsg(Message message) {
        if (message.what != 1) {
            return;
        }
        // Both the timeout and the ad event end here. Removing message 1 keeps the other path from
        // firing again.
        handler.removeMessages(1);
        requesting = false;
        if (pendingResult != null) {
            ContentSdkLogger.d("VideoCardPresenter", "video card msg: first ad come");
            if (callback != null) {
                removeListeners();
                // When the timeout arrives and the first ad is still missing, insertAds reports a
                // fill failure and gives up the first slot.
                callback.onSuccess(new VideoCardElement(new ArrayList<>(pendingResult.response.getItems()),
                        insertAds(filterValidItems(pendingResult.response.getItems())), cardParams, requestType, adModel, category));
            }
            pendingResult = null;
        }
    }


    /**
     * Before each card is added, the count is raised and checked against the current slot's
     * threshold. A hit puts a placeholder in front of the card and resets the count. With
     * firstAdPos 3 and followAdDur 5 after a refresh, cards 1 and 2 are added and card 3 reaches 3
     * and gets a placeholder, resetting the count to 0. Cards 4 to 6 then reach 3, and card 7
     * reaches 4 and gets the second one. adIndex counts the ads used in this call.
     */
    private List<Object> insertAds(List<LocationInfo> items) {
        if (items == null) {
            return null;
        }
        // The settings are read as they stand: the position of the first slot, the interval for
        // later slots, and the interval before the second slot.
        int firstAdPos = SettingManager.getInstance().getCachePolicy();
        int followAdPos = SettingManager.getInstance().getUpdateMode();
        int followAdDur = SettingManager.getInstance().getDelayMillis();
        List<Object> group = new ArrayList<>();
        int adIndex = 0;
        for (LocationInfo item : items) {
            itemCount++;
            adInsertOffset++;
            if (needFirstAd && itemCount >= firstAdPos) {
                needFirstAd = false;
                boolean isFillSuccess = AdManager.getInstance().hasAd(adModel, adIndex);
                if (isFillSuccess) {
                    addAdPlaceholder(group);
                    adIndex++;
                    adInsertOffset++;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, followAdDur);
                }
            } else if (!needFirstAd && needSecondAd && itemCount >= followAdDur - 1) {
                needSecondAd = false;
                boolean isFillSuccess = AdManager.getInstance().hasAd(adModel, adIndex);
                if (isFillSuccess) {
                    addAdPlaceholder(group);
                    adIndex++;
                    adInsertOffset++;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, followAdDur);
                }
            } else if (!needFirstAd && !needSecondAd && itemCount >= followAdPos - 1) {
                boolean isFillSuccess = AdManager.getInstance().hasAd(adModel, adIndex);
                if (isFillSuccess) {
                    addAdPlaceholder(group);
                    adIndex++;
                    adInsertOffset++;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, followAdDur);
                }

            }
            group.add(item);
        }
        return group;
    }

    private void addAdPlaceholder(List<Object> group) {
        itemCount = 0;
        EmptyHolder adHolder = new EmptyHolder();
        group.add(adHolder);
    }

    public static class VideoCardPendingResult {

        public boolean refresh;
        public JsonListResponse response;

        public VideoCardPendingResult(boolean refresh, JsonListResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }
}
