package common;

import app.ui.BannerAdCallback;

/** {@link BannerAdCallback} under the name the float-ad step's twin uses. */
public class AdListenerAdapter extends BannerAdCallback {
}
