/*
 * Loads news feed pages through the API facade and gives them to the view with ad placeholders
 * mixed in at intervals read from settings. refresh and loadMore both go through loadNews, which
 * uses mLoading to drop overlapping loads, times each request by its callback and reports the
 * outcome to the host listener. If a first page's opening ad is not ready yet, the list waits in
 * mPendingResponse until handler message 1 releases it, either when the matching ad event arrives
 * on the data bus or after 500 ms. Ad spacing counters carry over from page to page until a
 * refresh resets them. init and prepareAdRequest should run before loading, because requests read
 * mNewsParams.mScene and ad checks use mAdParams.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.ui.AdEvent;
import app.ui.AdLogger;
import app.ui.ContentSdkLogger;
import app.ui.AdManager;
import app.ui.ApiFacade;
import app.ui.AppContext;
import app.ui.BasePresenter;
import app.ui.DataChangeListener;
import app.ui.DataEvent;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;
import app.ui.ErrorCode;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import app.ui.ResponseCallback;
import app.ui.ShareParams;

import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;
import com.bytedance.sdk.dp.proguard.utils.UiHandler;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.bus.DataChangeBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements UiHandler.MessageCallback, NewsContract.Presenter {

    /**
     * Set when a load starts and cleared by the callback or by message 1; while it is set, further
     * loadNews calls return at once.
     */
    private boolean mLoading = false;
    /**
     * Stays true until the first ad slot of the current feed has been reached; a refresh sets it
     * back to true.
     */
    private boolean mFirstPage = true;
    /**
     * True until the one mid-spacing ad slot after the first ad has been handled; later slots use
     * the follow spacing.
     */
    private boolean mMidAdToBeFilled = true;
    /**
     * News items counted since the last ad slot; insertAdPlaceholder resets it to 0.
     */
    private int mItemCount = 0;
    /**
     * Index in the mixed list of the entry being handled; it starts at -1 so the first item gets
     * index 0.
     */
    private int mItemPosition = -1;
    private UiHandler mUiHandler = new UiHandler(Looper.getMainLooper(), this);
    private DialogConfig mAdParams;
    private RequestType mRequestType;
    private DPWidgetNewsParams mNewsParams;
    private String mCategory;
    /**
     * Stays true until the first successful response, so failed opening loads are still reported
     * as "open".
     */
    private boolean mOpening = true;
    private boolean mPreloaded = false;
    /**
     * Timing records keyed by the hash code of each request's callback, so the callback can find
     * its own start time.
     */
    private Map<Integer, RequestTracker> mRequestTrackers = new ConcurrentHashMap<>();
    /**
     * Ad code id of this slot, compared with incoming ad events.
     */
    private String mAdId;
    private PendingResponse mPendingResponse;
    // Releases the waiting list as soon as the ad for this slot has arrived
    private class AdFillListener implements DataChangeListener {

        /**
         * Events for other ad ids are ignored, so only this slot's ad releases the pending page.
         */
        @Override
        public void onDataChange(DataEvent dataEvent) {
            if (dataEvent instanceof AdEvent) {
                AdEvent event = (AdEvent) dataEvent;
                if (mAdId != null && mAdId.equals(event.getAdId())) {
                    // Cancels the queued 500 ms timeout before sending an immediate message, so
                    // the page is released once rather than twice.
                    mUiHandler.removeMessages(1);
                    DataChangeBus.getInstance().unregister(this);
                    mUiHandler.sendEmptyMessage(1);
                }
            }
        }
    }
    private DataChangeListener mAdFillListener = new AdFillListener();

    public NewsPresenter() {
    }

    public void init(DPWidgetNewsParams params, String category, RequestType requestType, boolean preloaded) {

        mPreloaded = preloaded;
        mRequestType = requestType;
        mCategory = category;
        mNewsParams = params;
    }

    @Override
    public void attachView(NewsContract.View view) {
        super.attachView(view);
        // The listener is removed again when a page is delivered without waiting, when the ad
        // arrives, or on destroy.
        DataChangeBus.getInstance().register(mAdFillListener);
    }
    public static class PendingResponse {
        public boolean isRefresh;
        public JsonListResponse response;

        public PendingResponse(boolean refresh, JsonListResponse response) {
            isRefresh = refresh;
            this.response = response;
        }
    }

    /**
     * position holds the load kind chosen in loadNews: 0 for open, 1 for refresh, 2 for load more.
     */
    public static class RequestTracker {
        public long markStart;
        public int position;

        private RequestTracker() {
        }

        public RequestTracker start() {
            markStart = SystemClock.elapsedRealtime();
            return this;
        }

        public RequestTracker setPosition(int position) {
            this.position = position;
            return this;
        }

        public long getElapsedTime() {
            return SystemClock.elapsedRealtime() - markStart;
        }

    }
    @NonNull
    private RequestTracker getRequestTracker(int hashCode) {
        RequestTracker tracker = mRequestTrackers.get(hashCode);
        if (tracker == null) {
            tracker = new RequestTracker();
            mRequestTrackers.put(hashCode, tracker);
        }
        return tracker;
    }

    private void removeRequestTracker(int hashCode) {
        mRequestTrackers.remove(hashCode);
    }
    public void loadMore(String list, int action) {
        loadNews(false, list, action);
    }

    public void refresh(String list, int action) {
        loadNews(true, list, action);
    }

    /**
     * When no config is given, builds one from the widget params. The title carries the ad code
     * id, which becomes mAdId. The width is the screen width in dp minus padding on both sides,
     * for example 360 - 16 * 2 = 328.
     */
    public void prepareAdRequest(DialogConfig adParams) {
        if (adParams == null && mNewsParams != null) {
            adParams = DialogConfig.create(mNewsParams.mScene)
                    .setTitle(mNewsParams.mNewsListAdCodeId)
                    .setGravity(mNewsParams.hashCode())
                    .setMessage(mCategory)
                    .setWidth(ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(AppContext.getContext())) - mNewsParams.mPadding * 2)
                    .setHeight(0);
        }
        mAdParams = adParams;
        if (mAdParams != null) {
            mAdId = mAdParams.getTitle();
        }
    }
    public DialogConfig getAdRequest() {
        return mAdParams;
    }

    @Override
    public void destroy() {
        super.destroy();
        DataChangeBus.getInstance().unregister(mAdFillListener);
        // A null token removes every queued message, so the timeout cannot deliver a page after
        // destroy.
        mUiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {

        // Sent when the first ad arrives or the wait for it times out
        if (msg.what == 1) {
            // Clears any duplicate if both the ad event and the timeout queued message 1.
            mUiHandler.removeMessages(1);
            mLoading = false;
            if (view != null && mPendingResponse != null) {
                ContentSdkLogger.log("NewsPresenter", "news msg: first ad come");
                // The page is delivered whether or not the ad came. insertAdsIntoList checks ad
                // availability again and reports a fill failure if there is still none.
                view.onNewsLoaded(mPendingResponse.isRefresh, insertAdsIntoList(mPendingResponse.response.getItems()));
                mPendingResponse = null;
            }
        }
    }

    private void loadNews(boolean isFirst, String category, int action) {

        if (mLoading) {
            return;
        }
        mLoading = true;
        if (mNewsParams != null && mNewsParams.mListener != null) {
            mNewsParams.mListener.onDPRequestStart(null);
        }
        int refreshType;
        String buttonText;
        // Opening takes priority over the refresh flag, so the first load of the feed counts as
        // "open" even when called through refresh.
        if (mOpening) {
            refreshType = 0;
            buttonText = "open";
        } else if (isFirst) {
            refreshType = 1;
            buttonText = "refresh";
        } else {
            refreshType = 2;
            buttonText = "loadmore";
        }
        ResponseCallback<JsonListResponse> callback = new ResponseCallback<JsonListResponse>() {
            @Override
            public void onError(int code, String msgString, @Nullable JsonListResponse response) {

                ContentSdkLogger.log("NewsPresenter", "news error: " + code + ", " + msgString);
                mLoading = false;
                if (mRequestType != null) {
                    // Inside the anonymous callback, hashCode() is the callback's own, matching
                    // the key used when the tracker was started.
                    RequestTracker tracker = getRequestTracker(hashCode());
                    removeRequestTracker(hashCode());
                    mRequestType.reportRequest(tracker.getElapsedTime(), tracker.position, mPreloaded ? 1 : 0, code,
                            mNewsParams.mScene);
                }
                if (view != null) {
                    // A null list tells the view the load failed.
                    view.onNewsLoaded(isFirst, null);
                }
                notifyRequestFail(code, msgString, response);
            }

            @Override
            public void onSuccess(JsonListResponse data) {
                mOpening = false;
                ContentSdkLogger.log("NewsPresenter", "news response: " + data.getItems().size());
                mLoading = false;
                // A refresh restarts ad spacing from the top and drops any page still waiting for
                // its first ad.
                if (isFirst) {
                    mFirstPage = true;
                    mMidAdToBeFilled = true;
                    mItemCount = 0;
                    mPendingResponse = null;
                }

                if (mRequestType != null) {
                    RequestTracker tracker = getRequestTracker(hashCode());
                    removeRequestTracker(hashCode());
                    mRequestType.reportRequest(tracker.getElapsedTime(), tracker.position, mPreloaded ? 1 : 0, 0,
                            mNewsParams.mScene);
                }
                // The page is delivered at once if the first ad slot has already been passed, or
                // if an ad can be placed as the first one in this batch.
                if (!mFirstPage || AdManager.getInstance().canInsertAd(mAdParams, 0)) {
                    DataChangeBus.getInstance().unregister(mAdFillListener);
                    mLoading = false;
                    if (view != null) {
                        view.onNewsLoaded(isFirst, insertAdsIntoList(data.getItems()));
                    }
                } else {
                    // Hold the list back briefly so the first ad can be placed
                    mPendingResponse = new PendingResponse(isFirst, data);
                    // The 500 ms delay caps the wait; AdFillListener can release the page earlier.
                    mUiHandler.sendEmptyMessageDelayed(1, 500);
                }

                notifyRequestSuccess(data);
            }
        };
        // Starts timing before the request is sent so that the elapsed time covers the whole round
        // trip.
        getRequestTracker(callback.hashCode()).start().setPosition(refreshType);


        ShareParams params = ShareParams.create().setImageUrl(category).setButtonText(buttonText);
        // Action 2 adds the "single_feed" title to the request; action 1 sends only the category,
        // load kind and scene.
        if (action == 2) {
            ApiFacade.getInstance().requestWithParams(callback, params.setTitle("single_feed")
                    .setDescription(mNewsParams.mScene));
        } else if (action == 1) {
            ApiFacade.getInstance().requestWithParams(callback, params.setDescription(mNewsParams.mScene));
        }
    }

    /**
     * Places a placeholder before the item that reaches a threshold. Example: with first 3 and mid
     * 5, items 0 and 1 are added, the third item puts an ad at index 2 and itself at index 3, and
     * the next ad lands at index 7. Because the reset count skips the item right after an ad, the
     * mid and follow checks subtract 1, which keeps ad slots exactly that many entries apart.
     */
    private List<Object> insertAdsIntoList(List<LocationInfo> list) {

        if (list == null) {
            return null;
        }
        int firstAdPos = SettingManager.getInstance().getSyncInterval();
        int followAdPos = SettingManager.getInstance().getHeartbeatInterval();
        int midAdPos = SettingManager.getInstance().getLogLevel();
        int adCount = 0;
        List<Object> newsAds = new ArrayList<>();
        for (LocationInfo info: list) {
            ++mItemCount;
            ++mItemPosition;

            // The first-page and mid flags flip even when no ad is available, so those slots are
            // skipped rather than retried.
            if (mFirstPage && mItemCount >= firstAdPos) {
                mFirstPage = false;
                if (AdManager.getInstance().canInsertAd(mAdParams, adCount)) {
                    insertAdPlaceholder(newsAds);
                    ++adCount;
                    ++mItemPosition;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, midAdPos);
                }
            } else if (!mFirstPage && mMidAdToBeFilled && mItemCount >= midAdPos - 1) {
                mMidAdToBeFilled = false;
                if (AdManager.getInstance().canInsertAd(mAdParams, adCount)) {
                    insertAdPlaceholder(newsAds);
                    ++adCount;
                    ++mItemPosition;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, midAdPos);
                }
            } else if (!mFirstPage && !mMidAdToBeFilled && mItemCount >= followAdPos - 1) {
                if (AdManager.getInstance().canInsertAd(mAdParams, adCount)) {
                    insertAdPlaceholder(newsAds);
                    ++adCount;
                    ++mItemPosition;
                } else {
                    reportAdFillFail(firstAdPos, followAdPos, midAdPos);
                }
            }
            newsAds.add(info);
        }

        return newsAds;
    }
    /**
     * Logs the three spacing settings and the current index, and passes the spacing values to the
     * host ad listener under fixed keys.
     */
    private void reportAdFillFail(int followAdStart, int followAdSep, int midAdPos) {

        AdLogger.getInstance().logFillFail(mAdParams, followAdStart, followAdSep, midAdPos, mItemPosition);
        if (mNewsParams != null && mNewsParams.mAdListener != null && mAdParams != null) {
            Map<String, Object> info = new HashMap<>();
            info.put("ad_id", mAdParams.getTitle());
            info.put("ad_first_pos", followAdStart);
            info.put("ad_follow_sep", followAdSep);
            info.put("ad_follow_pos", midAdPos);
            mNewsParams.mAdListener.onDPAdFillFail(info);
        }
    }
    /**
     * The request id is passed only when the error carried a response body.
     */
    private void notifyRequestFail(int code, String msg, JsonListResponse body) {

        if (mNewsParams != null && mNewsParams.mListener != null) {
            if (body == null) {
                mNewsParams.mListener.onDPRequestFail(code, msg, null);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", body.getRequestId());
                mNewsParams.mListener.onDPRequestFail(code, msg, map);
            }
        }
    }
    /**
     * A missing or empty item list is reported to the listener as failure -3, even though the
     * request itself succeeded.
     */
    private void notifyRequestSuccess(JsonListResponse data) {

        if (mNewsParams != null && mNewsParams.mListener != null) {
            if (data == null) {
                mNewsParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
                return;
            }
            List<LocationInfo> items = data.getItems();
            if (items == null || items.isEmpty()) {
                mNewsParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
                return;
            }
            List<Map<String, Object>> dataList = new ArrayList<>();
            Map<String, Object> item = new HashMap<>();
            for (LocationInfo info : items) {
                item.put("req_id", data.getRequestId());
                item.put("group_id", info.getDuration());
                item.put("title", info.getStreet());
                item.put("video_duration", info.getAccuracy());
                item.put("video_size", info.getEffectiveTime());
                item.put("category", info.getScale());
                if (info.getBuilding() != null) {
                    item.put("author_name", info.getBuilding().getName());
                }
                dataList.add(item);
                // A fresh map is made for each item so entries in dataList do not share state.
                item = new HashMap<>();
            }
            mNewsParams.mListener.onDPRequestSuccess(dataList);
        }
    }

    private void insertAdPlaceholder(List<Object> list) {

        // Resetting the count here is what starts the spacing for the next ad slot.
        mItemCount = 0;
        EmptyHolder empty = new EmptyHolder();
        list.add(empty);
    }
}
