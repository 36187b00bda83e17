package app.ui;

import org.json.JSONObject;

/** Gets the config server's answer after a successful refresh. */
public interface ConfigRefreshListener {
    void onConfigRefreshed(JSONObject response);
}
