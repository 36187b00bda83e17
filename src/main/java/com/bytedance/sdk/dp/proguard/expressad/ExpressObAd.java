/*
 * Adapts one loaded express ad to AdItemBase. The view, request id, extras and destroy all come
 * from the wrapped ad. The SDK's dislike and video listeners are turned one to one into
 * AdListeners callbacks. When the wrapped ad is null, getView returns null and the callback
 * setters and destroy do nothing.
 */
package com.bytedance.sdk.dp.proguard.expressad;

import android.app.Activity;
import android.view.View;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObDislike;

import app.ui.AdItemBase;
import app.ui.AdListeners;

import java.util.Map;

public class ExpressObAd extends AdItemBase {

    /**
     * Supplied by the caller; the draw-feed loader passes System.currentTimeMillis() when the
     * batch arrives.
     */
    private long createTime;

    private TTNativeExpressOb expressOb;


    public ExpressObAd(TTNativeExpressOb expressOb, long createTime) {
        this.expressOb = expressOb;
        this.createTime = createTime;
    }

    @Override
    public void setDislikeCallback(Activity activity,
                                   final AdListeners.DislikeCallback dislikeCallback) {
        if (expressOb == null) {
            return;
        }

        // OooO00o maps to onCancel, and OooO0O0 passes position and value unchanged to onSelected.
        expressOb.setDislikeCallback(activity, new TTObDislike.DislikeInteractionCallback() {
            @Override
            public void OooO00o() {
                dislikeCallback.onCancel();
            }

            @Override
            public void OooO0O0(int position, String value) {
                dislikeCallback.onSelected(position, value);
            }
        });
    }

    @Override
    public void setVideoCallback(final AdListeners.VideoCallback callback) {
        // If either is null, the method returns without registering anything on the ad.
        if (expressOb == null || callback == null) {
            return;
        }

        // Each of the eight SDK events calls exactly one VideoCallback method, and progress and
        // error codes pass through as given.
        expressOb.setVideoObListener(new TTNativeExpressOb.ExpressVideoObListener() {
            @Override
            public void OooO00o() {
                callback.onVideoStart();
            }

            @Override
            public void OooO0o() {
                callback.onVideoReplay();
            }

            @Override
            public void OooO0Oo() {
                callback.onVideoPause();
            }

            @Override
            public void OooO0oo() {
                callback.onVideoContinue();
            }

            @Override
            public void OooO0O0(long currentPosition, long duration) {
                callback.onVideoProgress(currentPosition, duration);
            }

            @Override
            public void OooO0oO() {
                callback.onVideoComplete();
            }

            @Override
            public void OooO0OO(int errorCode, int extraCode) {
                callback.onVideoError(errorCode, extraCode);
            }

            @Override
            public void OooO0o0() {
                callback.onVideoStop();
            }
        });
    }


    @Override
    public View getView() {
        if (expressOb == null) {
            return null;
        }

        return expressOb.getExpressObView();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getRequestId() {
        // Computed on each call from the wrapped ad through AdUtils; nothing is cached in this
        // wrapper.
        return AdUtils.getRequestId(expressOb);
    }

    @Override
    public Map<String, Object> getExtraMap() {
        return AdUtils.getExtraMap(expressOb);
    }

    @Override
    public void destroy() {
        // Releases the wrapped SDK ad; a null ad makes this a no-op.
        if (expressOb != null) {
            expressOb.destroy();
        }
    }
}
