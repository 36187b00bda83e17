/*
 * Loads a native ad through AdManager into a caller's container and reports the outcome to a
 * HasAdListener. Both public loadResultNative overloads check connectivity first and then call
 * load. On success load shows the container and inserts the ad view; on an error or a null view it
 * hides the container.
 */
package cleaner.core.sdk.anim.clean.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;

import app.ui.AdCallbacks;
import app.ui.AdManager;

public class AdLoader {

    private void load(Activity activity, String adUnitId, float width, float height, ViewGroup layoutAd, HasAdListener listener) {
        // An empty or null unit id returns without calling the listener and without changing
        // layoutAd.
        if (TextUtils.isEmpty(adUnitId))
            return;
        AdManager.INSTANCE.loadNativeAd(activity, adUnitId, width, height, new AdCallbacks.NativeAdListener() {
            @Override
            public void onAdShow() {}

            @Override
            public void onError(int errorCode, String errorMsg) {
                layoutAd.setVisibility(View.GONE);
                if (listener != null)
                    listener.onResult(false);
            }

            @Override
            public void onClick() {
                if (null != listener) {
                    listener.onClick();
                }
            }

            @Override
            public void onClosed() {
                if (null != listener) {
                    listener.onClose();
                }
            }

            @Override
            public void onLoaded(View adView) {
                if (adView == null) {
                    layoutAd.setVisibility(View.GONE);
                    if (listener != null)
                        listener.onResult(false);
                    return;
                }
                layoutAd.setVisibility(View.VISIBLE);
                layoutAd.removeAllViews();
                // A View can have only one parent, and addView throws if adView is still attached
                // elsewhere, so its old parent is emptied first.
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeAllViews();
                }
                // The listener hears true before adView is actually added to layoutAd.
                if (listener != null)
                    listener.onResult(true);
                layoutAd.addView(adView);
            }
        });
    }

    public String doubledClassName() {
        doubledSimpleName();
        String simpleName = AdLoader.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public String doubledSimpleName() {
        String simpleName = AdLoader.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public void loadResultNative(Activity activity, ViewGroup layoutAd, String adUnitId, HasAdListener listener) {
        // With no network the listener gets false at once, and layoutAd keeps its current
        // visibility.
        if (!NetworkUtils.isConnected()) {
            if (null != listener) {
                listener.onResult(false);
            }
            return;
        }
        // Width is the screen width in dp minus 12: a 1080 px screen at density 3 gives 360 minus
        // 12, which is 348. Height 0 is passed as the second dimension.
        float px2dp = ConvertUtils.px2dp(DisplayHelper.getScreenWidth(activity)) - 12;
        load(activity, adUnitId, px2dp, 0, layoutAd, listener);
    }

    public void loadResultNative(Activity activity, ViewGroup layoutAd, String adUnitId, float padding, HasAdListener listener) {
        if (!NetworkUtils.isConnected()) {
            if (null != listener) {
                listener.onResult(false);
            }
            return;
        }
        // padding is passed unchanged as the width argument.
        load(activity, adUnitId, padding, 0, layoutAd, listener);
    }

    public void spinIdleA() {
        for (int spinI = 0; spinI < 87; spinI++) {
        }
    }

    public void spinIdleB() {
        for (int spinI = 0; spinI < 65; spinI++) {
        }
    }


    /**
     * Receives load outcomes: onResult(false) on an error, a missing network or a null view, and
     * onResult(true) when the ad view is placed; onClick and onClose relay the ad's own events.
     */
    public interface HasAdListener {

        void onResult(boolean result);

        void onClose();

        void onClick();
    }
}
