package app.core.base.data.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.KeyValueStore;

/** The app's stored ad settings ({@link #getConfig()}). */
public final class AppStorage {
    private static final AppStorage INSTANCE = new AppStorage();

    private final Config config = new Config();

    private AppStorage() {
    }

    public static AppStorage get(Context context) {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The content-ad settings: the user id sent with requests, the ad place id and the sub channel ("" when unset). */
    public static class Config extends KeyValueStore {
        static final String CUSTOM_USER_ID = "custom_user_id";
        static final String AD_PLACE_ID = "ad_place_id";
        static final String SUB_CHANNEL_ID = "sub_channel_id";

        @NonNull
        @Override
        public String getName() {
            return "ad_storage";
        }

        public String getCustomUserId() {
            return getString(CUSTOM_USER_ID, "");
        }

        public void setCustomUserId(String id) {
            put(CUSTOM_USER_ID, id);
        }

        public String getAdPlaceId() {
            return getString(AD_PLACE_ID, "");
        }

        public String getSubChannelId() {
            return getString(SUB_CHANNEL_ID, "");
        }
    }
}
