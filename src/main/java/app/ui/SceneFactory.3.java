package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.core.base.context.AppContextHolder;
import app.core.base.model.AppItem;

import java.util.Random;

public class SceneFactory {
    private static AppItem buildAppInfo(int trafficType, int monitoringStatus, String packageName) {
        // 随机生成20-47
        int randomSize = new Random().nextInt(28) + 20;
        String unit = Labels.getLabel(trafficType == 4 ? "" : "");
        String fileSize = trafficType == 4 ? Labels.getLabel("") : String.format(Labels.getLabel(""), randomSize + unit);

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

}
