// Stand-in for the mediation ad SDK's banner ad type (apc.mediation.api.ads.view.BannerAd).
package apc.mediation.api.ads.view;

import app.ads.core.api.platform.AdPlatform;

/** Banner ad; its {@code ADListener} is {@link AdPlatform.ADListener} (inherited member type). */
public interface BannerAd extends AdPlatform {
}
