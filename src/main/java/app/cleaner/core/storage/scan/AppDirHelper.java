/*
 * Finds leftover app directories from a database of directory entries keyed by package, all
 * exposed as RxJava Observables. Entries whose directory still exists under the storage root are
 * kept, and those whose package is no longer installed are reported. initDataBase must run first
 * so the database is initialized; it also clears the shared static entries list, which
 * collectBackupInfo later fills on the main thread. The query methods wrap single database calls
 * in Observable.create and switch no threads themselves, so the callers here add
 * subscribeOn(Schedulers.io()). scanAll chains queryAll, the existence filter and an install
 * check, and emits one list of leftovers once the filter completes.
 */
package app.cleaner.core.storage.scan;

import android.content.Context;
import android.content.pm.ActivityInfo;

import app.toolkit.core.storage.appdir.database.impl.AppDirDataBase;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import common.AppDirEntry;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.annotations.NonNull;
import app.ui.StorageRoot;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDirHelper {

    private static final String TAG = "AppDirHelp";

    /**
     * Plain shared ArrayList: initDataBase clears it on the calling thread and collectBackupInfo
     * appends to it on the main thread, so it holds entries only after that pipeline has delivered
     * them.
     */
    public static List<AppDirEntry> entries = new ArrayList<>();

    /**
     * Clears entries, then initializes the database on an io thread and returns at once; the
     * outcome is only logged, so a caller cannot wait on it through this method.
     */
    public static void initDataBase(Context context) throws Exception {
        entries.clear();
        initDatabase(context)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Throwable {
                        LogUtils.e(getTag(),"AppDirDataBase 初始化成功？"+o);
                    }
                });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Raw-typed pass-through to filterExistingFiles: takes a list of AppDirEntry and returns an
     * Observable of the single entries whose directory exists, not a list.
     */
    public static Observable keepExisting(List list) {
        return filterExistingFiles(list);
    }

    // 查询所有db数据
    public static Observable<List<AppDirEntry>> queryAll(Context context) {
        // The DAO call runs on whatever thread subscribes, and each subscription queries again; an
        // exception thrown by the DAO reaches subscribers through onError, because
        // Observable.create routes it there.
        return Observable.create(new ObservableOnSubscribe<List<AppDirEntry>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AppDirEntry>> emitter) throws Throwable {
                emitter.onNext(AppDirDataBase.getInstance(context).appDirDao().getAll());
                emitter.onComplete();
            }
        });
    }

    // 根据String查询
    public static Observable<List<AppDirEntry>> queryByKey(Context context,String key) {
        // Same shape as queryAll: one list from findByKey, then completion, on the subscribing
        // thread.
        return Observable.create(new ObservableOnSubscribe<List<AppDirEntry>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AppDirEntry>> emitter) throws Throwable {
                emitter.onNext(AppDirDataBase.getInstance(context).appDirDao().findByKey(key));
                emitter.onComplete();
            }
        });
    }

    // 根据包名查询
    public static Observable<List<AppDirEntry>> queryByPackage(Context context,String pkg) {
        // Emits one list for the package and completes; queryForActivities subscribes to one of
        // these per activity.
        return Observable.create(new ObservableOnSubscribe<List<AppDirEntry>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AppDirEntry>> emitter) throws Throwable {
                emitter.onNext(AppDirDataBase.getInstance(context).appDirDao().findByPackage(pkg));
                emitter.onComplete();
            }
        });
    }

    // 过滤已经存在的目录
    private static Observable<AppDirEntry> filterExistingFiles(List<AppDirEntry> appDirEntries) {
        // Each entry's info.path is resolved under StorageRoot.getRootDir() and kept only if
        // File.exists() is true. Example: root /storage/emulated/0 and path /Android/data/com.x
        // give /storage/emulated/0/Android/data/com.x. The two checks below join them with exactly
        // one slash when the root has no trailing slash or the path has a single leading one. The
        // root is read again for each entry.
        return Observable.fromIterable(appDirEntries)
                .filter(new Predicate<AppDirEntry>() {
                    @Override
                    public boolean test(AppDirEntry appDirEntry) throws Throwable {
                        String p = StorageRoot.getRootDir().getPath();
                        if (!p.endsWith("/")) {
                            p += "/";
                        }
                        String hp = appDirEntry.info.path;
                        if (hp.startsWith("/")) {
                            hp = hp.substring(1);
                        }
                        p += hp;
                        File file = new File(p);
                        return file.exists();
                    }
                });
    }

    // 按各 activity 的包名查询对应的目录
    public static Observable<List<AppDirEntry>> queryForActivities(Context context,List<ActivityInfo> activityInfos) {
        // Emits one list per ActivityInfo rather than a merged list, so several activities of one
        // package cause repeated queries and repeated lists. An empty input completes without
        // emitting.
        return Observable.fromIterable(activityInfos).flatMap(
                new Function<ActivityInfo, ObservableSource<List<AppDirEntry>>>() {
                    @Override
                    public ObservableSource<List<AppDirEntry>> apply(ActivityInfo activityInfo) throws Throwable {
                        return queryByPackage(context, activityInfo.packageName);
                    }
                });
    }

    // 扫描残留：从db中取出仍存在的目录，只保留已卸载应用的
    public static Observable<List<AppDirEntry>> scanAll(Context context) {
        // Each subscription builds its own result list. The emitter gets a value only when the
        // existence filter completes, so a subscriber receives a single list of entries that exist
        // on disk and whose package AppUtils reports as not installed. If nothing qualifies, an
        // empty list still arrives. Errors from the filter are passed on to the emitter.
        return Observable.create(new ObservableOnSubscribe<List<AppDirEntry>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AppDirEntry>> emitter) throws Throwable {
                List<AppDirEntry> lis=new ArrayList<>();
                queryAll(context).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<AppDirEntry>>() {
                    @Override
                    public void accept(List<AppDirEntry> appDirEntries) throws Throwable {
                        LogUtils.eTag(getTag(),"备选包信息数量:"+appDirEntries.size());
                        keepExisting(appDirEntries).subscribeOn(Schedulers.io()).subscribe(new Observer<AppDirEntry>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull AppDirEntry appDirEntry) {
                                // The install check runs only for entries that already passed the
                                // existence filter.
                                if (!AppUtils.isAppInstalled(appDirEntry.info.packageName)) {
                                    LogUtils.eTag(getTag(),"卸载残留信息:"+appDirEntry.info.packageName+",应用名："+appDirEntry.info.appName+",路径："+appDirEntry.info.path+"全路径："+StorageRoot.getRootDir().getPath()+appDirEntry.getDirPath());
                                    lis.add(appDirEntry);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Forwarding the error ends the stream without a list.
                                emitter.onError(e);

                            }

                            @Override
                            public void onComplete() {
                                // Emitting only here guarantees every filtered entry has gone
                                // through onNext first.
                                emitter.onNext(lis);
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Emits true after a successful initialize. Any Exception yields false instead of onError, and
     * the finally block completes the stream in both cases.
     */
    private static Observable<Boolean> initDatabase(Context context) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    AppDirDataBase.getInstance(context).initialize();
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }

    // 收集备选包信息
    public static void collectBackupInfo(Context context) {
        // Every existing entry is logged as leftover or installed and appended to the static
        // entries list, whatever its install state. The query and filter run on io, and only
        // delivery and the list appends happen on the main thread.
        queryAll(context).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<AppDirEntry>>() {
            @Override
            public void accept(List<AppDirEntry> appDirEntries) throws Throwable {
                LogUtils.eTag(getTag(),"备选包信息数量:"+appDirEntries.size());
                keepExisting(appDirEntries)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AppDirEntry>() {
                            @Override
                            public void accept(AppDirEntry appDirEntry) throws Throwable {
                                if (!AppUtils.isAppInstalled(appDirEntry.info.packageName)) {
                                    LogUtils.eTag(getTag(),"卸载残留信息:"+appDirEntry.info.packageName+",应用名："+appDirEntry.info.appName+",路径："+appDirEntry.info.path+"全大小："+StorageRoot.getRootDir().getPath()+appDirEntry.getDirPath());
                                } else {
                                    LogUtils.eTag(getTag(),"app文件目录信息:"+appDirEntry.info.packageName+",应用名："+appDirEntry.info.appName+",路径："+appDirEntry.info.path+"全大小："+StorageRoot.getRootDir().getPath()+appDirEntry.getDirPath());
                                }
                                entries.add(appDirEntry);
                            }
                        });
            }
        });
    }

    public void pauseBriefly() {
        for (int pause = 0; pause < 67; pause++) {pause += 0;}
    }

    public void pauseLong() {
        for (int pause = 0; pause < 77; pause++) {pause += 0;}
    }

    /**
     * Returns the runtime class's simple name written twice, e.g. AppDirHelper gives
     * AppDirHelperAppDirHelper. An empty simple name, as for an anonymous subclass, comes back
     * unchanged.
     */
    public String doubledName() {
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Calls doubledName, discards its result, then computes and returns the same doubled name.
     */
    public String mirrorName() {
        doubledName();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Returns the same value as mirrorName by the same steps.
     */
    public String echoName() {
        doubledName();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }
}
