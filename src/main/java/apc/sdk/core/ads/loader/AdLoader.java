package apc.sdk.core.ads.loader;

import java.util.List;

import app.ui.AdResult;

/** The ad SDK's loader types. */
public final class AdLoader {
    private AdLoader() {
    }

    /** The ads loaded for one record, or why there are none. */
    public interface Callback {
        void onSuccess(List<AdResult> results);

        void onError(int code, String message);
    }
}
