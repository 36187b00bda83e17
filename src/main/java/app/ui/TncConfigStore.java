/*
 * Holds the current host config in a volatile field and copies its JSON into a private preferences
 * file. getConfig returns null until loadConfig, or an updateConfig call that finds a config, sets
 * the field; updateConfig replaces the config and saves the raw object, which a later loadConfig
 * reads back.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Keeps the last host config in the app's preferences, so every process reads the same one. */
public class TncConfigStore {
    private static final String PREFS = "ttdp_tnc_config";
    private static final String KEY = "tnc_config";

    private final TncEnvironment environment;
    private volatile TncConfig config;

    public TncConfigStore(TncEnvironment environment) {
        this.environment = environment;
    }

    private SharedPreferences prefs() {
        return environment.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void loadConfig() {
        try {
            // When nothing is stored, fromJson gets null and returns the default config.
            String raw = prefs().getString(KEY, null);
            config = TncConfig.fromJson(raw == null ? null : new JSONObject(raw));
        } catch (Exception e) {
            TncLogger.logError("TncConfigStore", "loadConfig", "bad stored config", e);
            config = new TncConfig();
        }
    }

    public void reloadConfig() {
        loadConfig();
    }

    /** Takes the "tnc_config" object of the server answer's "data". */
    public void updateConfig(JSONObject response) {
        JSONObject data = response == null ? null : response.optJSONObject("data");
        JSONObject json = data == null ? null : data.optJSONObject("tnc_config");
        if (json == null) {
            return;
        }
        config = TncConfig.fromJson(json);
        prefs().edit().putString(KEY, json.toString()).apply();
    }

    public TncConfig getConfig() {
        return config;
    }
}
