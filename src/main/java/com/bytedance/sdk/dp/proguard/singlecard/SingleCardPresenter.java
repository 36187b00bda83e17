/*
 * Loads one single card through ApiFacade and reports the outcome on two channels. bind must run
 * before load because the request reads the stored position, params and scene. On success, the
 * first returned item is wrapped in a SingleCardElement for the widget callback. Separately, the
 * params' listener receives one map per item, or a failure with code -3 when nothing came back.
 * The loading flag stops overlapping requests until a response or error clears it.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.ui.ContentSdkLogger;
import app.ui.ApiFacade;
import app.ui.ErrorCode;
import app.ui.JsonListResponse;
import app.ui.LocationInfo;
import app.ui.ResponseCallback;
import app.ui.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SingleCardPresenter {
    /**
     * Set when a request starts and cleared in both response branches. While true, further
     * requestCard calls return at once.
     */
    private boolean loading = false;
    private int position = 0;
    private DPWidgetVideoSingleCardParams cardParams;
    private String scene;


    public void bind(int position, DPWidgetVideoSingleCardParams params, String scene) {
        this.position = position;
        this.cardParams = params;
        this.scene = scene;
    }

    public void load(IDPWidgetFactory.Callback callback) {
        requestCard(true, callback);
    }

    /**
     * Forwards an error to the params' listener. The map carries the request id only when a
     * response object came with the error, otherwise null is passed.
     */
    private void notifyRequestFail(int code, String msg, JsonListResponse adResult) {
        if (cardParams != null && cardParams.mListener != null) {
            if (adResult == null) {
                cardParams.mListener.onDPRequestFail(code, msg, null);
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("req_id", adResult.getReqId());
            cardParams.mListener.onDPRequestFail(code, msg, map);
        }
    }

    /**
     * An empty or missing response still reaches the listener, but through onDPRequestFail with
     * code -3 and its ErrorCode message.
     */
    private void notifySuccess(JsonListResponse adResult) {
        if (cardParams != null && cardParams.mListener != null) {
            if (adResult == null) {
                cardParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
                return;
            }

            List<LocationInfo> items = adResult.getItems();
            if (items == null || items.isEmpty()) {
                cardParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3), null);
                return;
            }

            // Builds one map per item. For example, two items give a list of two maps that share
            // the same req_id but carry their own group_id, title, duration, size and category.
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (LocationInfo map1 : items) {
                map.put("req_id", adResult.getReqId());
                map.put("group_id", map1.getDuration());
                map.put("title", map1.getStreet());
                map.put("video_duration", map1.getAccuracy());
                map.put("video_size", map1.getEffectiveTime());
                map.put("category", map1.getScale());
                // author_name is only added when the item has an author, so listener code must
                // allow the key to be missing.
                if (map1.getAuthor() != null) {
                    map.put("author_name", map1.getAuthor().getName());
                }
                list.add(map);
                // A new map after each add keeps the entries from overwriting one another in the
                // list.
                map = new HashMap<>();
            }
            cardParams.mListener.onDPRequestSuccess(list);
        }
    }

    private void requestCard(boolean clear, IDPWidgetFactory.Callback callback) {
        // Without a widget callback there is nowhere to deliver the element, so the request is
        // skipped and only logged.
        if (callback == null) {
            ContentSdkLogger.logWithTag("VideoSingleCardPresenter", "VideoSingleCardPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        // onDPRequestStart fires before the network call, so the listener sees the start even if
        // the request later fails.
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
        }
        // The resolved scene is passed through setImageUrl and the caller's raw mScene through
        // setDescription.
        ApiFacade.getInstance().requestSingleCard(new ResponseCallback<JsonListResponse>() {
            @Override
            public void onSuccess(JsonListResponse adResult) {
                List<LocationInfo> list = adResult.getItems();
                ContentSdkLogger.logWithTag("VideoSingleCardPresenter", "video single card response: " + list.size());
                // An empty list fails the widget callback with -3, while notifySuccess still runs
                // and turns it into a listener failure with the same code.
                if (list.size() == 0) {
                    loading = false;
                    callback.onError(-3, ErrorCode.getMessage(-3));
                    notifySuccess(adResult);
                    return;
                }
                loading = false;
                // Only the first item becomes the element, even when the response holds several.
                callback.onSuccess(new SingleCardElement(position, list.get(0), cardParams, scene));
                notifySuccess(adResult);
            }

            @Override
            public void onError(int code, String msg, @Nullable JsonListResponse adResult) {
                ContentSdkLogger.logWithTag("VideoSingleCardPresenter", "video single card error: " + code + ", " + msg);
                loading = false;
                callback.onError(code, msg);
                notifyRequestFail(code, msg, adResult);
            }
        }, ShareParams.create().setImageUrl(scene).setDescription(cardParams == null ? null : cardParams.mScene));
    }
}
