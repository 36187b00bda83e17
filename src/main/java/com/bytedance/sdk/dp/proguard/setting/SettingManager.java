/*
 * Exposes one process-wide set of settings through a lazily created singleton that owns a
 * SettingValues store and a SettingRequester bound to that same store, so values refreshed from
 * the server show up through these accessors. Almost every method forwards straight to
 * SettingValues. The boolean methods turn a stored int flag into true or false by comparing it
 * with a fixed code, and two methods also start a network refresh. Nothing is cached here, so each
 * read sees whatever SettingValues holds at that moment.
 */
package com.bytedance.sdk.dp.proguard.setting;

import app.CardData;

import java.util.List;

public class SettingManager {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance, not a partly published reference.
     */
    private volatile static SettingManager sInstance;

    /**
     * The single store read by every getter; the requester writes into this same object when a
     * newer server version arrives.
     */
    private SettingValues settingValues;
    private SettingRequester requester;

    /**
     * Private, so the only instance comes from getInstance. The store is created first because the
     * requester needs it.
     */
    private SettingManager() {
        settingValues = new SettingValues();
        requester = new SettingRequester(settingValues);
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
     * inside the lock stops two threads that both saw null from each creating a manager.
     */
    public static SettingManager getInstance() {
        if (null == sInstance) {
            synchronized (SettingManager.class) {
                if (null == sInstance) {
                    sInstance = new SettingManager();
                }
            }
        }
        return sInstance;
    }

    public String getTabTitle() {
        return settingValues.getTabTitle();
    }

    public String getShareUrl() {
        return settingValues.getShareUrl();
    }

    public String getDownloadPath() {
        return settingValues.getDownloadPath();
    }

    public String getCoverUrl() {
        return settingValues.getCoverUrl();
    }

    public String getAvatarUrl() {
        return settingValues.getAvatarUrl();
    }

    public String getLogoUrl() {
        return settingValues.getLogoUrl();
    }

    public String getSearchUrl() {
        return settingValues.getSearchUrl();
    }

    public String getUserAgent() {
        return settingValues.getUserAgent();
    }

    public String getChannelName() {
        return settingValues.getChannelName();
    }

    public int getPageSize() {
        return settingValues.getPageSize();
    }

    public int getRetryCount() {
        return settingValues.getRetryCount();
    }

    public int getCacheDays() {
        return settingValues.getCacheDays();
    }

    public int getRefreshInterval() {
        return settingValues.getRefreshInterval();
    }

    public int getMaxItems() {
        return settingValues.getMaxItems();
    }

    public int getTimeoutSeconds() {
        return settingValues.getTimeoutSeconds();
    }

    public int getVersionCode() {
        return settingValues.getVersionCode();
    }

    public int getFeedType() {
        return settingValues.getFeedType();
    }

    public int getLayoutMode() {
        return settingValues.getLayoutMode();
    }

    public int getSortOrder() {
        return settingValues.getSortOrder();
    }

    /**
     * The flag is stored as an int and only the value 1 counts as enabled, so 0, 2 or any other
     * code reads as false.
     */
    public boolean isLiveEnabled() {
        return settingValues.isLiveEnabled() == 1;
    }

    public boolean isVideoAutoPlay() {
        return settingValues.isVideoAutoPlay() == 1;
    }

    /**
     * Unlike most flags here, this one is true only when the stored code equals 2; a stored 1
     * yields false.
     */
    public boolean isAdEnabled() {
        return settingValues.isAdEnabled() == 2;
    }

    public boolean isDarkMode() {
        return settingValues.isDarkMode() == 1;
    }

    public int getThemeMode() {
        return settingValues.getThemeMode();
    }

    public boolean isCommentEnabled() {
        return settingValues.isCommentEnabled() == 1;
    }

    public boolean isLikeEnabled() {
        return settingValues.isLikeEnabled() == 1;
    }

    /**
     * Negative sizes are dropped without a call, so the store keeps its previous limit. Zero and
     * up pass through: for example, -1 is ignored while 0 is stored.
     */
    public void setCacheLimit(int size) {
        if (size > -1) {
            settingValues.setCacheLimit(size);
        }
    }

    public List<CardData.Card> getCardsByName(String name) {
        return settingValues.getCardsByName(name);
    }

    public int getVersion() {
        return settingValues.getVersion();
    }

    public List<String> getChannelList() {
        return settingValues.getChannelList();
    }

    public org.json.JSONArray getNewsChannels() {
        return settingValues.getNewsChannels();
    }

    /**
     * Inverted test: returns true only when the stored value is 0, so any nonzero value means this
     * is not the first launch.
     */
    public boolean isFirstLaunch() {
        return settingValues.isFirstLaunch() == 0;
    }

    public boolean isNightSwitchOn() {
        return settingValues.isNightSwitchOn() == 1;
    }

    public boolean isPushEnabled() {
        return settingValues.isPushEnabled() == 1;
    }

    public boolean isWifiOnly() {
        return settingValues.isWifiOnly() == 1;
    }

    public boolean isLocationEnabled() {
        return settingValues.isLocationEnabled() == 1;
    }

    public boolean isDebugMode() {
        return settingValues.isDebugMode() == 1;
    }

    public boolean isAutoRefresh() {
        return settingValues.isAutoRefresh() == 1;
    }

    public boolean isSoundOn() {
        return settingValues.isSoundOn() == 1;
    }

    public boolean isVibrateOn() {
        return settingValues.isVibrateOn() == 1;
    }

    public boolean isPrivacyAccepted() {
        return settingValues.isPrivacyAccepted() == 1;
    }

    public boolean isTeenMode() {
        return settingValues.isTeenMode() == 1;
    }

    public int getAgeLimit() {
        return settingValues.getAgeLimit();
    }

    public int getSplashDuration() {
        return settingValues.getSplashDuration();
    }

    public boolean isOfflineEnabled() {
        return settingValues.isOfflineEnabled() == 1;
    }

    public int getBannerCount() {
        return settingValues.getBannerCount();
    }

    public int getGridColumns() {
        return settingValues.getGridColumns();
    }

    public int getPreloadCount() {
        return settingValues.getPreloadCount();
    }

    public int getCacheSize() {
        return settingValues.getCacheSize();
    }

    public int getBufferSize() {
        return settingValues.getBufferSize();
    }

    public int getProgressStyle() {
        return settingValues.getProgressStyle();
    }

    public int getRetryDelay() {
        return settingValues.getRetryDelay();
    }

    public int getSplashStyle() {
        return settingValues.getSplashStyle();
    }

    public int getLoadTimeout() {
        return settingValues.getLoadTimeout();
    }

    /**
     * Uses the same code-2 convention as isAdEnabled: true only when the stored value is 2.
     */
    public boolean isPersonalized() {
        return settingValues.isPersonalized() == 2;
    }

    public String getPolicyUrl() {
        return settingValues.getPolicyUrl();
    }

    /**
     * Clears the local values first, then asks for a fresh copy. The requester's in-flight and
     * time-window checks can skip the request, and in that case the store stays reset until a
     * later refresh gets through.
     */
    public void resetSettings() {
        settingValues.resetSettings();
        requester.requestSettings();
    }

    public void setUserToken(String token) {
        settingValues.setUserToken(token);
    }

    public void setRefreshMode(int mode) {
        settingValues.setRefreshMode(mode);
    }

    /**
     * Reads the field into a local once, so the null check and the call use the same reference.
     */
    public void refreshSettings() {
        SettingRequester req = requester;
        if (req != null) {
            req.requestSettings();
        }
    }

    public int getSessionCount() {
        return settingValues.getSessionCount();
    }

    public String getHostName() {
        return settingValues.getHostName();
    }

    public String getApiBaseUrl() {
        return settingValues.getApiBaseUrl();
    }

    public String getUploadUrl() {
        return settingValues.getUploadUrl();
    }

    public String getStaticUrl() {
        return settingValues.getStaticUrl();
    }

    public int getNetworkType() {
        return settingValues.getNetworkType();
    }

    public int getCdnRegion() {
        return settingValues.getCdnRegion();
    }

    public int getMaxRetry() {
        return settingValues.getMaxRetry();
    }

    public int getVersionNumber() {
        return settingValues.getVersionNumber();
    }

    public int getSyncInterval() {
        return settingValues.getSyncInterval();
    }

    public int getUpdateMode() {
        return settingValues.getUpdateMode();
    }

    public int getCachePolicy() {
        return settingValues.getCachePolicy();
    }

    public int getHeartbeatInterval() {
        return settingValues.getHeartbeatInterval();
    }

    public String getAccessToken() {
        return settingValues.getAccessToken();
    }

    public int getFlagLevel() {
        return settingValues.getFlagLevel();
    }

    public int getBatchSize() {
        return settingValues.getBatchSize();
    }

    public int getGridAdFirstPos() {
        return settingValues.getGridAdFirstPos();
    }

    public int getGridAdFollowPos() {
        return settingValues.getGridAdFollowPos();
    }

    public int getGridAdFollowSep() {
        return settingValues.getGridAdFollowSep();
    }

    public int getWindowSize() {
        return settingValues.getWindowSize();
    }

    public int getScanDepth() {
        return settingValues.getScanDepth();
    }

    public int getDelayMillis() {
        return settingValues.getDelayMillis();
    }

    public int getQueueLimit() {
        return settingValues.getQueueLimit();
    }

    public int getThreadCount() {
        return settingValues.getThreadCount();
    }

    public int getLogLevel() {
        return settingValues.getLogLevel();
    }

    public int getPoolSize() {
        return settingValues.getPoolSize();
    }

    /**
     * Like the other int getters, returns the stored number unchanged, with no range check or
     * default applied at this layer.
     */
    public int getStrictLevel() {
        return settingValues.getStrictLevel();
    }
}
