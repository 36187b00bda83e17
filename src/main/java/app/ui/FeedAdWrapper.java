package app.ui;

import apc.mediation.api.ads.view.FeedAd;

/** Relays a feed (native) ad view's callbacks to the caller's listener on the main thread (see {@link AdListenerWrapper}). */
public class FeedAdWrapper extends AdListenerWrapper {

    public FeedAdWrapper(String tag, String unitId, FeedAd.ADListener listener) {
        super(tag, unitId, listener);
    }
}
