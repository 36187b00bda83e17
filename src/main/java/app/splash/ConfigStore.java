package app.splash;

import com.google.gson.Gson;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.epidemic.linkage.ResultItem;

/** Keeps the last remote config the server returned, as JSON in the app's settings. */
public final class ConfigStore {
    static final String KEY = "remote_config";

    private ConfigStore() {
    }

    public static void save(ResultItem config) {
        PrefsStore.putString(KEY, new Gson().toJson(config));
    }

    /** The saved config, or null when none has been saved. */
    public static ResultItem get() {
        String json = PrefsStore.getString(KEY, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, ResultItem.class);
    }
}
