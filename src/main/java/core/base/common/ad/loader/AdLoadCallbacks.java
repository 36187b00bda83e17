package core.base.common.ad.loader;

import java.util.List;

import app.ui.LoadedAd;

/** Callbacks of the native ad loader. */
public final class AdLoadCallbacks {
    private AdLoadCallbacks() {
    }

    /** The ads of one request, or why there are none. */
    public interface LoadListener {
        void onLoaded(List<LoadedAd> ads);

        void onError(int code, String message);
    }
}
