package support;

import app.ui.BannerAdCallback;

/** {@link BannerAdCallback} under the name the float-ad splash step uses. */
public class SimpleAdListener extends BannerAdCallback {
}
