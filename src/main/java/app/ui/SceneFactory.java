package app.ui;

import apc.scenes.items.model.AppItem;

import com.sdk.h.m.R;

import java.util.Random;

public class SceneFactory {

    // Builds the scene item for the given type; unknown types yield null
    public static AppItem createScene(int type, String appName) {
        AppItem item = null;
        switch (type) {
            case 0: // Wifi
                int wifiSize = new Random().nextInt(30) + 25;
                item = new AppItem(type, null, Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("") + wifiSize + Strings.decode(""),
                    Strings.decode("") + wifiSize + Strings.decode(""), R.drawable.h_scene_wifi, wifiSize, Strings.decode(""));
                break;
            case 1: item = createCleanScene(type); break;
            case 2: // Quick
                int cpuTemp = new Random().nextInt(25) + 50;
                item = new AppItem(type, null, "", Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode("") + cpuTemp + Strings.decode(""), R.drawable.h_scene_quick, new Random().nextInt(880) + 111, Strings.decode(""));
                break;
            case 3:
                item = createInfoScene(type);
                break;
            case 4: // Installed app
                item = buildAppInfo(type, R.drawable.h_scene_instal, appName);
                break;
            case 5: // Uninstalled app
                item = buildAppInfo(type, R.drawable.h_scene_uninstal, appName);
                break;
        }
        return item;
    }
}
