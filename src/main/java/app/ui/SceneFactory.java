/*
 * Builds AppItem scene entries for a numbered scene type. Each entry gets text from Strings.decode
 * or Labels lookups, a drawable resource and a random number that appears in the text and is also
 * stored as a numeric field. createScene dispatches on the type and hands the clean, info and
 * installed/uninstalled-app scenes to private helpers. The two app scenes share buildAppInfo and
 * differ only by type and drawable. Every call draws from a new Random, so repeated calls give
 * different numbers.
 */
package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import apc.scenes.items.model.AppItem;
import app.core.base.context.AppContextHolder;

import com.sdk.h.m.R;

import java.util.Random;

public class SceneFactory {

    // Builds the scene item for the given type; unknown types yield null
    public static AppItem createScene(int type, String appName) {
        AppItem item = null;
        switch (type) {
            case 0: // Wifi
                // nextInt(30) gives 0..29, so wifiSize is 25..54; the same value is embedded in
                // two strings and also passed as the numeric field.
                int wifiSize = new Random().nextInt(30) + 25;
                item = new AppItem(type, null, Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("") + wifiSize + Strings.decode(""),
                    Strings.decode("") + wifiSize + Strings.decode(""), R.drawable.h_scene_wifi, wifiSize, Strings.decode(""));
                break;
            case 1: item = createCleanScene(type); break;
            case 2: // Quick
                // cpuTemp is 50..74 and appears only in text; the numeric field gets a separate
                // draw of 111..990.
                int cpuTemp = new Random().nextInt(25) + 50;
                item = new AppItem(type, null, "", Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""), Strings.decode(""),
                    Strings.decode("") + cpuTemp + Strings.decode(""), R.drawable.h_scene_quick, new Random().nextInt(880) + 111, Strings.decode(""));
                break;
            case 3:
                item = createInfoScene(type);
                break;
            case 4: // Installed app
                // appName is passed on as the package name that buildAppInfo looks up.
                item = buildAppInfo(type, R.drawable.h_scene_instal, appName);
                break;
            case 5: // Uninstalled app
                item = buildAppInfo(type, R.drawable.h_scene_uninstal, appName);
                break;
        }
        // Types outside 0..5 match no case, so null is returned and callers must check for it.
        return item;
    }

    // ===== 私有辅助方法 =====

    private static AppItem createCleanScene(int id) {
        // size is 500..8191. Below 1024 it is shown as-is with the first unit label; otherwise it
        // is divided by 1024 with integer truncation, e.g. 3000 becomes 2 with the second unit
        // label.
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
        // The unscaled size, not v, is stored as the numeric field.
        return new AppItem(id, null, Labels.label(""), Labels.label(""), Labels.label(""), Labels.label(""), sv, Labels.label(""), memo, R.drawable.h_scene_clean, size, Labels.label(""));
    }

    /**
     * monitoringStatus receives the drawable resource id from createScene and is stored in the
     * item's drawable slot; randomSize below is 20..47.
     */
    private static AppItem buildAppInfo(int trafficType, int monitoringStatus, String packageName) {
        // 随机生成20-47
        int randomSize = new Random().nextInt(28) + 20;
        // Type 4 picks one unit label and any other type the other; for type 4, fileSize is a
        // fixed label without the number.
        String unit = Labels.getLabel(trafficType == 4 ? "" : "");
        String fileSize = trafficType == 4 ? Labels.getLabel("") : String.format(Labels.getLabel(""), randomSize + unit);

        // This default name is kept if the package lookup fails, since the exception is only
        // printed.
        String newAppName = Labels.getLabel("");
        try {
            PackageManager pm = AppContextHolder.getContext().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            newAppName = applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String description = String.format(Labels.getLabel(""), Labels.getLabel(trafficType == 4 ? "" : ""), newAppName, fileSize);

        String clearTips = trafficType == 4 ? String.format(Labels.getLabel(""), randomSize + unit) : String.format(Labels.getLabel(""), randomSize + unit);

        return new AppItem(trafficType, packageName, Labels.getLabel(""), Labels.getLabel(""), Labels.getLabel(""), Labels.getLabel(""), description, Labels.getLabel(""), clearTips, monitoringStatus, randomSize, Labels.getLabel(""));
    }

    private static AppItem createInfoScene(int id) {
        // nextInt(1) always returns 0, so level is always 6.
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
