package app.ui;

import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the news channels from the settings ("news_channels": [{"category", "name", "scene"}]). */
public final class ChannelManager {
    private ChannelManager() {
    }

    /** The channels of this scene; a channel that names no scene is in every scene. */
    public static List<ChannelConfig.Channel> getChannels(String scene) {
        List<ChannelConfig.Channel> channels = new ArrayList<>();
        JSONArray array = SettingManager.getInstance().getNewsChannels();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null || o.optString("category").isEmpty()) {
                continue;
            }
            String own = o.optString("scene");
            if (own.isEmpty() || own.equals(scene)) {
                channels.add(new ChannelConfig.Channel(o.optString("category"), o.optString("name")));
            }
        }
        return channels;
    }
}
