package app.ui;

/** How the ad SDK loads ads: switches, cache, count, ad types, expiry; provided by the application. */
public interface AdLoadConfig {
    boolean isEnabled();

    boolean isCacheEnabled();

    /** Null for no limit. */
    Integer getMaxCount();

    int[] getAdTypes();

    String getTag();

    /** Null for no expiry. */
    Long getExpireTime();

    boolean isPreloadEnabled();

    boolean isTestMode();
}
