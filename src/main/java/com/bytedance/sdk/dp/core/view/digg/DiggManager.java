package com.bytedance.sdk.dp.core.view.digg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Map;

import app.ui.DiggConfig;

/**
 * The like effect's set-up: the config that provides its art. It keeps no drawables of its own, so
 * each drawable getter answers null ("none cached") and callers build them from the resources.
 */
public final class DiggManager {
    private static final DiggManager INSTANCE = new DiggManager();

    private DiggConfig config;

    private DiggManager() {
    }

    public static DiggManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(DiggConfig config) {
        this.config = config;
    }

    /** Nothing to prepare: the art is read when it is drawn. */
    public void init(Context context) {
    }

    /** Fills the lists with the config's art; without a config they stay empty. */
    public void fillResources(List<Integer> emojiResIds, Map<Integer, Integer> levelResIds, Map<Integer, Integer> numberResIds) {
        if (config != null) {
            config.provideResources(emojiResIds, levelResIds, numberResIds);
        }
    }

    public List<Drawable> getEmojiDrawables(int number) {
        return null;
    }

    public Drawable getEmojiDrawable(int number) {
        return null;
    }

    public List<Drawable> getNumberDrawables(int number) {
        return null;
    }
}
