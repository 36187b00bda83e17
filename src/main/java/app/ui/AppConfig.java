package app.ui;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

/** App switches read by the screens. */
public final class AppConfig {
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
}
