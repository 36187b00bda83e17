package app.ui;

/** The app's ad unit ids, one per ad kind, provided by the application. */
public interface AdExtraConfig {
    String getExpressId();

    String getBannerId();

    String getInterstitialId();

    String getDrawId();

    String getTemplateId();

    String getSplashId();

    String getRewardId();

    String getNativeId();

    String getIconId();

    String getPopupId();

    String getFullScreenId();

    String getFeedId();
}
