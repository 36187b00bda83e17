/*
 * Holds the server's settings object in memory and mirrors it into the app's private preferences
 * under "data" and "version". The constructor loads the last stored copy. updateSettings replaces
 * the object and the version, and writes them back when asked; resetSettings empties both. Every
 * getter reads one key from the object in memory with optJSONArray, optInt or optString, so a
 * missing key gives that getter's default rather than an exception. The cache-limit, token and
 * refresh-mode setters only store their values in fields.
 */
package com.bytedance.sdk.dp.proguard.setting;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.CardData;
import app.SettingInfo;
import app.ui.AppContext;

/**
 * The content SDK's settings as the server last sent them (its "data" object), kept in the app's
 * preferences with their version. Each getter reads the key named like it (getWindowSize: "window_size"),
 * with a default that its callers can use: colours are "#RRGGBB", ad positions are at least 1.
 */
public class SettingValues {
    /**
     * Preferences file name; the constructor and updateSettings both reach it through prefs(), so
     * reads and writes use the same file.
     */
    private static final String PREFS = "ttdp_settings";

    /**
     * Never null: the initializer, the catch in the constructor and the null check in
     * updateSettings each leave an object here, so the getters call it without a check.
     */
    private JSONObject values = new JSONObject();
    /**
     * Version of the server answer behind values, not a key inside it. It is 0 when nothing was
     * stored, when the stored data was unreadable, or after a reset.
     */
    private int settingVersion;
    private String userToken;
    private int refreshMode;
    /**
     * Holds -1 until setCacheLimit is called.
     */
    private int cacheLimit = -1;

    public SettingValues() {
        SharedPreferences prefs = prefs();
        // There is no application context yet, so the object stays empty, the version stays 0 and
        // nothing is read.
        if (prefs == null) {
            return;
        }
        try {
            // The version is read only after the JSON parses. Corrupt stored data throws first,
            // which leaves version 0 with an emptied object, the same state resetSettings leaves.
            values = new JSONObject(prefs.getString("data", "{}"));
            settingVersion = prefs.getInt("version", 0);
        } catch (Exception e) {
            values = new JSONObject();
        }
    }

    /**
     * Looks the context up on every call instead of holding it, so it returns null until
     * AppContext has one, and a later call can still succeed.
     */
    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getSettingVersion() {
        return settingVersion;
    }

    /** Takes the server's settings and version; {@code persist} also stores them for the next start. */
    public synchronized void updateSettings(boolean persist, JSONObject raw, SettingInfo info) {
        // The caller's object is kept by reference, not copied, so later changes to raw show up in
        // the getters. A null raw means no settings, so every getter gives its default.
        values = raw == null ? new JSONObject() : raw;
        settingVersion = info == null ? 0 : info.getVersionNumber();
        SharedPreferences prefs = prefs();
        // Without persist, or with no context, only memory changes and the stored copy keeps the
        // previous answer for the next start. apply() writes in the background, so this call does
        // not wait for the disk.
        if (persist && prefs != null) {
            prefs.edit().putString("data", values.toString()).putInt("version", settingVersion).apply();
        }
    }

    /** Back to the defaults and version 0, so the next answer is taken whatever its version. */
    public synchronized void resetSettings() {
        // Stores "{}" and version 0. This nested call to a synchronized method of the same
        // instance runs under the lock already held, because Java monitors are reentrant.
        updateSettings(true, null, null);
    }

    public void setCacheLimit(int size) {
        cacheLimit = size;
    }

    public void setUserToken(String token) {
        userToken = token;
    }

    public void setRefreshMode(int mode) {
        refreshMode = mode;
    }

    /**
     * Reads the same field as getSettingVersion.
     */
    public int getVersion() {
        return settingVersion;
    }

    /** The news channels the server lists ("news_channels"); empty, never null, when it lists none. */
    public JSONArray getNewsChannels() {
        // The array inside values is itself returned, so a caller's edits change the in-memory
        // settings. When the key is missing, a new empty array is returned on each call.
        JSONArray array = values.optJSONArray("news_channels");
        return array == null ? new JSONArray() : array;
    }

    /** The share channels the server lists ("share_channels"); empty, never null, when it lists none. */
    public List<String> getChannelList() {
        List<String> channels = new ArrayList<>();
        JSONArray array = values.optJSONArray("share_channels");
        // The null check sits in the loop condition, so a missing key simply gives zero
        // iterations.
        for (int i = 0; array != null && i < array.length(); i++) {
            channels.add(array.optString(i));
        }
        return channels;
    }

    public List<CardData.Card> getCardsByName(String name) {
        List<CardData.Card> cards = new ArrayList<>();
        // "cards" maps each name to an array of card objects. For example,
        // {"cards":{"feed":[{},{}]}} gives two cards for "feed" and none for any other name.
        JSONObject all = values.optJSONObject("cards");
        JSONArray array = all == null ? null : all.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Elements that are not objects are skipped, so the list can be shorter than the
            // array.
            JSONObject card = array.optJSONObject(i);
            if (card != null) {
                cards.add(new CardData.Card(card));
            }
        }
        return cards;
    }

    /**
     * The string getters return their fallback when the key is missing; most of them fall back to
     * an empty string.
     */
    public String getAccessToken() {
        return values.optString("access_token", "");
    }

    /**
     * The int getters return their fallback when the key is missing or its value can't be read as
     * a number. A numeric string such as "5" is read as 5.
     */
    public int getAgeLimit() {
        return values.optInt("age_limit", 0);
    }

    public String getApiBaseUrl() {
        return values.optString("api_base_url", "");
    }

    public String getAvatarUrl() {
        return values.optString("avatar_url", "");
    }

    public int getBannerCount() {
        return values.optInt("banner_count", 0);
    }

    public int getBatchSize() {
        return values.optInt("batch_size", 4);
    }

    public int getBufferSize() {
        return values.optInt("buffer_size", 0);
    }

    public int getCacheDays() {
        return values.optInt("cache_days", 0);
    }

    public int getCachePolicy() {
        return values.optInt("cache_policy", 3);
    }

    public int getCacheSize() {
        return values.optInt("cache_size", 0);
    }

    public int getCdnRegion() {
        return values.optInt("cdn_region", 0);
    }

    public String getChannelName() {
        return values.optString("channel_name", "");
    }

    public String getCoverUrl() {
        return values.optString("cover_url", "");
    }

    public int getDelayMillis() {
        return values.optInt("delay_millis", 4);
    }

    public String getDownloadPath() {
        return values.optString("download_path", "");
    }

    public int getFeedType() {
        return values.optInt("feed_type", 0);
    }

    public int getFlagLevel() {
        return values.optInt("flag_level", 5);
    }

    public int getGridColumns() {
        return values.optInt("grid_columns", 0);
    }

    public int getHeartbeatInterval() {
        return values.optInt("heartbeat_interval", 5);
    }

    public String getHostName() {
        return values.optString("host_name", "");
    }

    public int getLayoutMode() {
        return values.optInt("layout_mode", 0);
    }

    public int getLoadTimeout() {
        return values.optInt("load_timeout", 0);
    }

    public int getLogLevel() {
        return values.optInt("log_level", 4);
    }

    public String getLogoUrl() {
        return values.optString("logo_url", "");
    }

    public int getMaxItems() {
        return values.optInt("max_items", 0);
    }

    public int getMaxRetry() {
        return values.optInt("max_retry", 0);
    }

    public int getNetworkType() {
        return values.optInt("network_type", 0);
    }

    public int getPageSize() {
        return values.optInt("page_size", 0);
    }

    public String getPolicyUrl() {
        return values.optString("policy_url", "");
    }

    public int getPoolSize() {
        return values.optInt("pool_size", 4);
    }

    public int getPreloadCount() {
        return values.optInt("preload_count", 0);
    }

    public int getProgressStyle() {
        return values.optInt("progress_style", 0);
    }

    public int getQueueLimit() {
        return values.optInt("queue_limit", 3);
    }

    public int getRefreshInterval() {
        return values.optInt("refresh_interval", 0);
    }

    public int getRetryCount() {
        return values.optInt("retry_count", 0);
    }

    public int getRetryDelay() {
        return values.optInt("retry_delay", 0);
    }

    public int getScanDepth() {
        return values.optInt("scan_depth", 0);
    }

    public String getSearchUrl() {
        return values.optString("search_url", "");
    }

    public int getSessionCount() {
        return values.optInt("session_count", 0);
    }

    public String getShareUrl() {
        return values.optString("share_url", "");
    }

    public int getSortOrder() {
        return values.optInt("sort_order", 0);
    }

    public int getSplashDuration() {
        return values.optInt("splash_duration", 4);
    }

    public int getSplashStyle() {
        return values.optInt("splash_style", 0);
    }

    /**
     * Like getTabTitle, this getter falls back to a "#RRGGBB" colour rather than an empty string.
     */
    public String getStaticUrl() {
        return values.optString("static_url", "#F04142");
    }

    public int getStrictLevel() {
        return values.optInt("strict_level", 0);
    }

    public int getSyncInterval() {
        return values.optInt("sync_interval", 3);
    }

    public String getTabTitle() {
        return values.optString("tab_title", "#222222");
    }

    public int getThemeMode() {
        return values.optInt("theme_mode", 0);
    }

    public int getThreadCount() {
        return values.optInt("thread_count", 5);
    }

    public int getTimeoutSeconds() {
        return values.optInt("timeout_seconds", 0);
    }

    public int getUpdateMode() {
        return values.optInt("update_mode", 5);
    }

    public String getUploadUrl() {
        return values.optString("upload_url", "");
    }

    public String getUserAgent() {
        return values.optString("user_agent", "");
    }

    /**
     * version_code and version_number are keys inside the settings object. They are separate from
     * the stored version that getSettingVersion and getVersion return.
     */
    public int getVersionCode() {
        return values.optInt("version_code", 0);
    }

    public int getVersionNumber() {
        return values.optInt("version_number", 0);
    }

    /** The video grid's first ad position, then the second's, then the gap between later ones. */
    public int getGridAdFirstPos() {
        return values.optInt("grid_ad_first_pos", 3);
    }

    /**
     * Each of the three grid keys is read on its own, so the server can send any one of them while
     * the others keep their defaults.
     */
    public int getGridAdFollowPos() {
        return values.optInt("grid_ad_follow_pos", 5);
    }

    public int getGridAdFollowSep() {
        return values.optInt("grid_ad_follow_sep", 4);
    }

    public int getWindowSize() {
        return values.optInt("window_size", 3);
    }

    /**
     * The is* getters return the raw int rather than a boolean: 0 when the key is missing,
     * otherwise whatever number the server sent.
     */
    public int isAdEnabled() {
        return values.optInt("ad_enabled", 0);
    }

    public int isAutoRefresh() {
        return values.optInt("auto_refresh", 0);
    }

    public int isCommentEnabled() {
        return values.optInt("comment_enabled", 0);
    }

    public int isDarkMode() {
        return values.optInt("dark_mode", 0);
    }

    public int isDebugMode() {
        return values.optInt("debug_mode", 0);
    }

    public int isFirstLaunch() {
        return values.optInt("first_launch", 0);
    }

    public int isLikeEnabled() {
        return values.optInt("like_enabled", 0);
    }

    public int isLiveEnabled() {
        return values.optInt("live_enabled", 0);
    }

    public int isLocationEnabled() {
        return values.optInt("location_enabled", 0);
    }

    public int isNightSwitchOn() {
        return values.optInt("night_switch_on", 0);
    }

    public int isOfflineEnabled() {
        return values.optInt("offline_enabled", 0);
    }

    public int isPersonalized() {
        return values.optInt("personalized", 0);
    }

    public int isPrivacyAccepted() {
        return values.optInt("privacy_accepted", 0);
    }

    public int isPushEnabled() {
        return values.optInt("push_enabled", 0);
    }

    public int isSoundOn() {
        return values.optInt("sound_on", 0);
    }

    public int isTeenMode() {
        return values.optInt("teen_mode", 0);
    }

    public int isVibrateOn() {
        return values.optInt("vibrate_on", 0);
    }

    public int isVideoAutoPlay() {
        return values.optInt("video_auto_play", 0);
    }

    public int isWifiOnly() {
        return values.optInt("wifi_only", 0);
    }
}
