// Stand-in for the mediation ad SDK's feed (native) ad type (apc.mediation.api.ads.view.FeedAd).
package apc.mediation.api.ads.view;

import app.ads.core.api.platform.AdPlatform;

/** Feed (native) ad; its {@code ADListener} is {@link AdPlatform.ADListener} (inherited member type). */
public interface FeedAd extends AdPlatform {
}
