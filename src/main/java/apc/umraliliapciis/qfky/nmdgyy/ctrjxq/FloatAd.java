/*
 * Loads a floating ad through AdLoader, using the unit id and size held by BaseAd. Each loader
 * callback is relayed to two receivers: first the AdEventListener passed to showAd, then the
 * optional ADListener set by setAdListener. In every callback the adapter's own handler runs
 * before either receiver. The describe methods only build strings from the class name.
 */
package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.app.Activity;
import android.view.View;

import app.ui.AdCallbacks;
import app.ui.AdListenerAdapter;
import app.ui.AdLoader;

@Deprecated
public class FloatAd extends BaseAd {

    /**
     * Optional second receiver. It is read each time a callback fires, so setting it after showAd
     * still affects later events, and null simply skips it.
     */
    private AdCallbacks.ADListener adListener;

    public FloatAd(String unitId, float width, float height) {
        super(unitId, width, height);
    }

    /**
     * listener is called without a null check on load, error, show and close, so it must be
     * non-null. The loaded ad view reaches it through onLoaded.
     */
    @Override
    public void showAd(Activity activity, AdEventListener listener) {
        AdLoader.loadFloatAd(activity, getUnitId(), getWidth(), getHeight(), new AdListenerAdapter() {
            @Override
            public void onLoaded(View adView) {
                super.onLoaded(adView);
                listener.onLoaded(adView);
                if (adListener != null) {
                    adListener.onLoaded(adView);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                listener.onError(code, message);
                if (adListener != null) {
                    adListener.onError(code, message);
                }
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                // The loader's onAdShow maps to onShow on the AdEventListener.
                listener.onShow();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onClosed() {
                super.onClosed();
                listener.onClosed();
                if (adListener != null) {
                    adListener.onClosed();
                }
            }

            @Override
            public void onClick() {
                super.onClick();
                if (adListener != null) {
                    adListener.onClick();
                }
            }
        });
    }

    public void setAdListener(AdCallbacks.ADListener listener) {
        this.adListener = listener;
    }

    /**
     * Calls describeLabel first and drops its result, then returns the simple name twice:
     * "FloatAdFloatAd" here, or a subclass's own name doubled.
     */
    public String describeTag() {
        describeLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeName() {
        describeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeKind() {
        describeLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinShort() {
        for (int i = 0; i < 37; i++) {}
    }

    public void spinLonger() {
        for (int i = 0; i < 46; i++) {}
    }

}
