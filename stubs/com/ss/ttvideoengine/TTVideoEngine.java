// Stand-in for the video engine (com.ss.ttvideoengine.TTVideoEngine): it plays nothing. Its data loader
// only keeps the keys of the preload tasks it is given; an engine keeps
// only whether it loops.
package com.ss.ttvideoengine;

import android.content.Context;

import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    /** The data loader's preload tasks, by video key. */
    public static final List<String> preloadTasks = new ArrayList<>();

    private boolean looping;

    public TTVideoEngine(Context context, int type) {
    }

    public static void setAppInfo(Context context, Map<String, Object> appInfo) {
    }

    public static void setStringValue(int key, String value) {
    }

    public static void setIntValue(int key, int value) {
    }

    public static void startDataLoader(Context context) {
    }

    public static void addTask(String key, String videoId, String url, long size) {
        preloadTasks.add(key);
    }

    public static void addTask(VideoModel model, Resolution resolution, long size) {
        preloadTasks.add(String.valueOf(model));
    }

    public void configResolution(Resolution resolution) {
    }

    public void setIntOption(int key, int value) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setNetworkClient(Object client) {
    }

    public void setSubTag(String tag) {
    }
}
