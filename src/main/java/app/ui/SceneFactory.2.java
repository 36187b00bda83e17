package app.ui;

import apc.app.scene.model.SceneInfo;

import com.sdk.h.m.R;

import java.util.Random;

public class SceneFactory {

    // ===== 私有辅助方法 =====

    private static SceneInfo createCleanScene(int id) {
        int size = new Random().nextInt(7692) + 500;
        String u;
        int v;
        if (size < 1024) {
            u = Labels.label("");
            v = size;
        } else {
            u = Labels.label("");
            v = size / 1024;
        }
        String sv = String.format(Labels.label(""), v + u);
        String memo = Labels.label("") + v + u + Labels.label("");
        return new SceneInfo(id, null, Labels.label(""), Labels.label(""), Labels.label(""), Labels.label(""), sv, Labels.label(""), memo, R.drawable.h_scene_clean, size, Labels.label(""));
    }

}
