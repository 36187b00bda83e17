package cleaner.core.sdk.anim.clean.common.utils;

import android.content.Context;
import android.text.TextUtils;

import apc.umraliliapciis.qfky.ui.JunkItem;
import app.cleaner.core.storage.scan.FileScanManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.hpmb.ra.RunningAppApi;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.ResidualDirEntry;
import app.ui.CacheEntry;
import app.ui.StorageRoot;
import io.reactivex.rxjava3.functions.Function;
import app.ui.FileItem;
import app.ui.EmptyFolderEntity;
import app.ui.SchedulerHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JunkDataUtils {
    private static final String TAG = "JunkDataUtils";
    /**
     * 组合apk文件信息
     */
    public static List<JunkItem<FileItem>> apkInfoToJunkEntity(List<FileItem> apkList) {
        List<JunkItem<FileItem>> list = new ArrayList<>();
        for (FileItem fileItem : apkList) {
            AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(fileItem.path);
            if (apkInfo == null) continue;
            list.add(new JunkItem<FileItem>(fileItem)
                    .setName(apkInfo.getName())
                    .setVersionName(apkInfo.getVersionName())
                    .setDrawable(apkInfo.getIcon())
                    .setJunkSize(FileUtils.getFileLength(fileItem.path))
                    .setPath(fileItem.path));
        }
        return list;
    }

    /**
     * 组合apk文件信息
     */
    public static JunkItem<FileItem> apkToJunkEntity(FileItem fileItem) {
        AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(fileItem.path);
        if (apkInfo == null) return new JunkItem<>();
        return new JunkItem<FileItem>(fileItem)
                .setName(apkInfo.getName())
                .setVersionName(apkInfo.getVersionName())
                .setDrawable(apkInfo.getIcon())
                .setJunkSize(FileUtils.getFileLength(fileItem.path))
                .setPath(fileItem.path);
    }


    public static Single<List<JunkItem<FileItem>>> ssapkInfoToJunkEntity(List<FileItem> apkList) {
        return Observable.fromIterable(apkList)
                .map(new Function<FileItem, JunkItem<FileItem>>() {
                    @Override
                    public JunkItem<FileItem> apply(FileItem fileItem) throws Throwable {
                        LogUtils.eTag(TAG, System.currentTimeMillis());
                        AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(fileItem.path);
                        LogUtils.eTag(TAG, System.currentTimeMillis());
                        if (apkInfo == null) return new JunkItem<>();
                        return new JunkItem<FileItem>(fileItem)
                                .setName(apkInfo.getName())
                                .setVersionName(apkInfo.getVersionName())
                                .setDrawable(apkInfo.getIcon())
                                .setJunkSize(FileUtils.getFileLength(fileItem.path))
                                .setPath(fileItem.path);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io());
    }


    /**
     * 组合app的残留信息
     */
    public static List<JunkItem<ResidualDirEntry>> appResidualDirToJunkEntity(List<ResidualDirEntry> adfList) {
        List<JunkItem<ResidualDirEntry>> list = new ArrayList<>();
        for (ResidualDirEntry adf : adfList) {
            String path = getFullPath(adf.getRelativePath());
            long length = FileUtils.getLength(path);
            list.add(new JunkItem<ResidualDirEntry>(adf)
                    .setName(adf.appInfo.appName)
                    .setPath(path)
                    .setJunkSize(length == -1 ? 1 : length));
        }
        return list;
    }

    public static List<JunkItem<CacheEntry>> cacheInfoToJunkEntity(List<CacheEntry> cacheInfoList) {
        List<JunkItem<CacheEntry>> list = new ArrayList<>();
        for (CacheEntry cacheInfo : cacheInfoList) {
            list.add(new JunkItem<CacheEntry>(cacheInfo)
                    .setPath(getFullPath(cacheInfo.path))
                    .setJunkSize(cacheInfo.size)
                    .setName(cacheInfo.path));

        }
        return list;
    }

    public static List<JunkItem<EmptyFolderEntity>> emptyInfoToJunkEntity(List<EmptyFolderEntity> emptyInfoList) {
        List<JunkItem<EmptyFolderEntity>> list = new ArrayList<>();
        for (EmptyFolderEntity emptyInfo : emptyInfoList) {
            if (emptyInfo != null && emptyInfo.path != null) {
                list.add(new JunkItem<EmptyFolderEntity>(emptyInfo)
                        .setPath(emptyInfo.path)
                        .setJunkSize(FileUtils.getLength(emptyInfo.path)));
            }
        }
        return list;
    }

    public static List<JunkItem> pakNameToJunkEntity(String runApp) {
        List<JunkItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(runApp)) {
            String[] array = runApp.split("\\|");
            for (String pakName : array) {
                if (!pakName.equals(AppUtils.getAppPackageName())) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pakName);
                    if (appInfo == null) continue;
                    list.add(new JunkItem<String>(pakName)
                            .setName(appInfo.getName())
                            .setPakName(pakName)
                            .setDrawable(appInfo.getIcon())
                    );
                }
            }

        }
        return list;
    }

    public static long getEmptyJunkDataSize(List<JunkItem<EmptyFolderEntity>> emptyDataList) {
        long dataSize = 0;
        for (JunkItem<EmptyFolderEntity> emptyItem : emptyDataList) {
            if (emptyItem.isSelect()) {
                dataSize += emptyItem.getJunkSize();
            }
        }
        return dataSize;
    }


    public static String getFullPath(String path) {
        String externalStoragePath = StorageRoot.getRoot().getAbsolutePath();
        return path.startsWith("/") ? externalStoragePath + path : externalStoragePath + "/" + path;
    }

    /**
     * @param pakNameBeans 杀死包名的进程
     */
    public static void killPackageByPak(List<JunkItem> pakNameBeans) {
        if (pakNameBeans == null || pakNameBeans.size() == 0) return;
        for (JunkItem pakBean : pakNameBeans) {
            RunningAppApi.init(Utils.getApp());
            RunningAppApi.killPackage(pakBean.getPakName());
        }
    }

    /**
     * 删除文件列表
     */
    public static void deleteFileList(Context context, List<JunkItem> junkList) {
        if (junkList.size() == 0) return;

        List<String> deletePathList = new ArrayList<>();

        for (JunkItem junkEntity : junkList) {
            if (junkEntity.isSelect()) {
                deletePathList.add(junkEntity.getPath());
            }
        }

        if (deletePathList.size() == 0) {
            return;
        }

        // 删除选中的文件
        FileScanManager.getInstance(context)
                .deleteFiles(deletePathList)
                .subscribeOn(SchedulerHolder.getScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        LogUtils.eTag(TAG, "删除成功？" + aBoolean);
                    }
                });


    }
public void spinWaitA() {
    for (int i = 0; i < 72; i++) {}
}
public void spinWaitB() {
    for (int i = 0; i < 38; i++) {}
}
public void spinWaitC() {
    for (int i = 0; i < 40; i++) {}
}
public String getDoubledSimpleName() {
    getDoubledSimpleNameCopy();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getDoubledSimpleNameCopy() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
}
