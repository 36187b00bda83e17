/*
 * Turns BaseAd's protected callbacks into calls on one optional ADListener; with no listener set
 * each event is dropped, and events raised before setAdListener are not replayed.
 */
package app.sdk.lib.ads.banner;

import android.view.ViewGroup;

import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseAd;
import app.ui.AdCallbacks;

/** A page's banner ad slot whose events go to an {@link AdCallbacks.ADListener}. */
public class BannerAd extends BaseAd {
    private AdCallbacks.ADListener listener;

    public BannerAd(String unitId, float width, float height) {
        super(unitId, width, height);
    }

    /**
     * Replaces any earlier listener; passing null silences further events.
     */
    public void setAdListener(AdCallbacks.ADListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    protected void onClicked() {
        if (listener != null) listener.onClick();
    }

    @Override
    protected void onClosed() {
        if (listener != null) listener.onClosed();
    }

    @Override
    protected void onFailed(int code, String message) {
        if (listener != null) listener.onError(code, message);
    }

    @Override
    protected void onLoadedInto(ViewGroup container) {
        // The loaded ad view is taken as the container's first child; an empty container hands the
        // listener null.
        if (listener != null) listener.onLoaded(container.getChildAt(0));
    }
}
