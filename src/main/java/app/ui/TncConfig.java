/*
 * Parses the host config object into two flags, an error limit and a host replacement map. A null
 * object gives the defaults: both flags off, a limit of 3 and an empty map.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The host config from the config server: {@code {"probe_enable":1,"local_enable":1,"local_error_limit":3,
 * "host_replace_map":{"old.host":"new.host"}}} (the "tnc_config" object of its "data").
 */
public class TncConfig {
    public boolean probeEnable;
    public boolean localEnable;
    public int localErrorLimit = 3;
    public final Map<String, String> hostReplaceMap = new HashMap<>();

    public static TncConfig fromJson(JSONObject json) {
        TncConfig config = new TncConfig();
        if (json == null) {
            return config;
        }
        // Only the value 1 turns a flag on; 0, 2 or a missing key leave it off.
        config.probeEnable = json.optInt("probe_enable", 0) == 1;
        config.localEnable = json.optInt("local_enable", 0) == 1;
        // A missing key gives 3, the same as the field's starting value.
        config.localErrorLimit = json.optInt("local_error_limit", 3);
        JSONObject map = json.optJSONObject("host_replace_map");
        if (map != null) {
            for (java.util.Iterator<String> it = map.keys(); it.hasNext(); ) {
                String host = it.next();
                config.hostReplaceMap.put(host, map.optString(host));
            }
        }
        return config;
    }
}
