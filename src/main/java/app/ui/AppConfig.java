package app.ui;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.Date;

/** App switches read by the screens. */
public final class AppConfig {
    /** Timeouts of the splash ad (load, then show) and of the config request (connect, read). */
    public static final TimeoutSettings timeoutSettings = new TimeoutSettings();
    /** The daily quota of reward ads in the splash flow. */
    public static final RewardQuota rewardQuota = new RewardQuota();

    private AppConfig() {
    }

    /** The master switch for ads and ad-driven tabs. */
    public static final class PrefFlags {
        static final String MASTER = "config_master_enabled";

        private PrefFlags() {
        }

        public static boolean isMasterEnabled() {
            return PrefsStore.getBoolean(MASTER, true);
        }

        public static boolean isMasterDisabled() {
            return !isMasterEnabled();
        }
    }

    /** The switch of the extra tab-bar entry. */
    public static final class ToggleState {
        static final String ENTRY = "config_entry_enabled";

        private ToggleState() {
        }

        public static boolean isEnabled() {
            return PrefsStore.getBoolean(ENTRY, false);
        }
    }

    /** How long the main screen waits, once resumed, before its timed prompt. */
    public static final class TimeoutConfig {
        private static final long TIMEOUT_MILLIS = 10_000L;

        private TimeoutConfig() {
        }

        public static long getTimeoutMillis() {
            return TIMEOUT_MILLIS;
        }
    }

    /** The switch of the ad SDK's ad loading. */
    public static final class SimpleFlag {
        static final String LOADING = "config_ad_loading_enabled";

        private SimpleFlag() {
        }

        public static boolean isEnabled() {
            return PrefsStore.getBoolean(LOADING, true);
        }
    }

    /** The address of the remote-config server; "" (the default) when none is set, and then no request goes out. */
    public static final class ServerConfig {
        public static final String CONFIG_URL = "config_server_url";

        private ServerConfig() {
        }

        public static String getConfigUrl() {
            return PrefsStore.getString(CONFIG_URL, "");
        }

        /** Where the tracked events are uploaded; empty (the default) keeps them queued. */
        public static final String TRACK_URL = "track_server_url";

        public static String getTrackUrl() {
            return PrefsStore.getString(TRACK_URL, "");
        }
    }

    /** Two timeouts in milliseconds: a short one to get going (connect, load) and a longer one to get through (read, show). */
    public static final class TimeoutSettings {
        private TimeoutSettings() {
        }

        public long getConnectTimeoutMillis() {
            return 3_000L;
        }

        public long getReadTimeoutMillis() {
            return 5_000L;
        }
    }

    /**
     * Reward ads loaded today against a daily limit. A day's quota is granted ("charged") by
     * {@link #refresh()}, which also starts the count again on a new day.
     */
    public static final class RewardQuota {
        static final String COUNT = "reward_quota_count";
        static final String DAY = "reward_quota_day";
        private static final int DAILY_LIMIT = 3;

        private RewardQuota() {
        }

        private static String today() {
            return new SimpleDateFormat("yyyyMMdd").format(new Date());
        }

        public int getDailyCount() {
            return PrefsStore.getInt(COUNT, 0);
        }

        public void setDailyCount(int count) {
            PrefsStore.putInt(COUNT, count);
        }

        public int getUsedCount() {
            return getDailyCount();
        }

        public int getLimitCount() {
            return DAILY_LIMIT;
        }

        public boolean isReached() {
            return getUsedCount() >= getLimitCount();
        }

        public boolean isCharged() {
            return today().equals(PrefsStore.getString(DAY, ""));
        }

        public void refresh() {
            if (!isCharged()) {
                setDailyCount(0);
                PrefsStore.putString(DAY, today());
            }
        }
    }

    /** The debug switch: turns the app's debug logging (LogUtils2) on or off. */
    public static final DebugFlag flag = new DebugFlag();

    public static final class DebugFlag {
        private DebugFlag() {
        }

        public void setEnabled(boolean enabled) {
            LogUtils2.setEnabled(enabled);
        }
    }
}
