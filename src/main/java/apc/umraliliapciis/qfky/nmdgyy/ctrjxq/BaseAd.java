package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import apc.mediation.api.ads.view.BannerAdView;
import app.ads.core.api.platform.AdPlatform;
import app.ui.AdLoader;

/**
 * A banner ad slot of a page: its ad unit and size. Attached to a container, it puts a banner ad
 * view there; the container shows only once an ad has loaded, and attaching it to the same
 * container again changes nothing.
 */
public class BaseAd {
    private final String unitId;
    private final float width;
    private final float height;
    private boolean autoRefresh = true;
    private ViewGroup container;

    public BaseAd(String unitId, float width, float height) {
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }

    /** Events of an ad that a slot loads on demand (see showAd). */
    public interface AdEventListener {
        void onLoaded(View adView);

        void onError(int code, String message);

        void onShow();

        void onClosed();
    }

    /** A step of an ad slot run later, through an AdTaskRunner. */
    public interface AdTask {
        void run();

        static void execute(AdTask task) {
            task.run();
        }
    }

    public String getUnitId() {
        return unitId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Loads the slot's ad on demand and reports it to the listener; a banner slot shows through attachTo instead. */
    public void showAd(Activity activity, AdEventListener listener) {
    }

    /** Whether the banner reloads by itself while shown. */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void attachTo(ViewGroup container) {
        if (container == null || container == this.container) {
            return;
        }
        this.container = container;
        container.setVisibility(View.GONE);
        BannerAdView banner = AdLoader.createBannerAd(container.getContext(), unitId, new AdPlatform.ADListener() {
            @Override
            public void onAdShow() {
                onShown();
            }

            @Override
            public void onClick() {
                onClicked();
            }

            @Override
            public void onClose() {
                container.setVisibility(View.GONE);
                onClosed();
            }

            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
                onFailed(code, message);
            }

            @Override
            public void onLoaded() {
                container.setVisibility(View.VISIBLE);
                onLoadedInto(container);
            }
        });
        container.removeAllViews();
        container.addView(banner);
    }

    /** Hooks of the banner's events, for subclasses. */
    protected void onShown() {
    }

    protected void onClicked() {
    }

    protected void onClosed() {
    }

    protected void onFailed(int code, String message) {
    }

    protected void onLoadedInto(ViewGroup container) {
    }
}
