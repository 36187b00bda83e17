package app.ui;

import apc.content.scene.model.AppItem;

import com.sdk.h.m.R;

import java.util.Random;

public class SceneFactory {

    private static AppItem createScene(int id) {
        int level = new Random().nextInt(1) + 6;
        return new AppItem(id, null,
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("") + level + Strings.decode(""),
                Strings.decode("") + level + Strings.decode(""),
                R.drawable.h_scene_network, level,
                Strings.decode(""));
    }
}
