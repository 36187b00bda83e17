/*
 * Wraps the TTVideoEngine player for the rest of the SDK. The static initializer picks one of two
 * base setup paths. initPlayerEngine then configures app info, the data loader and event handling
 * once. The remaining methods turn location records into video models, queue preload tasks and
 * build configured player instances. preloadVideo, addPreloadTask and createEngine each call
 * initPlayerEngine first, so callers need not order the setup themselves. The initialized flag is
 * the only shared state, and it is set at the end of setup even when an earlier step threw and was
 * logged.
 */
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.network.VideoEngineNetworkClient;
import com.bytedance.sdk.dp.proguard.config.AppConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.log.VideoEventListener;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import app.ui.ContentSdkLogger;
import app.ui.AppContext;
import app.ui.AppUtils2;
import app.ui.DpSdkManager;
import app.ui.GpsInfo;
import app.ui.LiveHelper;
import app.ui.LocationInfo;
import app.ui.StorageUtils;
import app.ui.VideoBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频SDK封装
 */
public class VodManager {

    /**
     * Read and written only inside the synchronized initPlayerEngine, so the engine is configured
     * at most once however many threads call in.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        // Runs when the class is first loaded, so touching any VodManager member also performs the
        // base engine setup.
        initEngine();
    }

    /**
     * Expects a non-null record. It returns null when the record has no GPS info; otherwise it
     * returns the result of convertToVideoModel, which can itself be null.
     */
    public static VideoModel getVideoModel(LocationInfo locationInfo){
        if(locationInfo.getGpsInfo()!=null){
            return convertToVideoModel(locationInfo.getGpsInfo());
        }
        return null;
    }

    /**
     * Parses the record's video JSON into a VideoRef and wraps that in a VideoModel. Any throwable
     * during extraction is logged and turned into a null result instead of propagating.
     */
    public static VideoModel convertToVideoModel(GpsInfo groupModel) {
        try {
            VideoRef ref = new VideoRef();
            ref.extractFields(groupModel.getVideoJson());
            VideoModel model = new VideoModel();
            model.setVideoRef(ref);
            return model;
        } catch (Throwable throwable) {
            ContentSdkLogger.logError("DPVodManager", "convert2VM error: ", throwable);
        }
        return null;
    }

    /**
     * Without the live bridge, it skips setup when the TT player is already initialized; otherwise
     * it hands DpSdkManager a config that reads the context, channel (the app id) and app name
     * from the app. With the bridge, it needs AppConfig.liveInitConfig and starts the live SDK
     * only if the player is not yet initialized.
     */
    public static void initEngine() {
        if (!LiveHelper.isLiveBridgeAvailable()) {
            if (LiveHelper.isTTPlayerInitialized()) {
                return;
            }
            DpSdkManager.init(new DpSdkManager.Config() {
                @Override
                public Context getContext() {
                    return AppContext.getContext();
                }

                @Override
                public String getChannel() {
                    return AppConfig.appId;
                }

                @Override
                public String getAppName() {
                    return AppUtils2.getAppName();
                }

                @Override
                public String getAppVersion() {
                    return "china";
                }

                @Override
                public String getAppKey() {
                    return "";
                }

                @Override
                public String getDeviceId() {
                    return "";
                }
            });
        } else {
            if (AppConfig.liveInitConfig == null) {
                return;
            }
            if (!LiveHelper.isTTPlayerInitialized()) {
                LiveHelper.initLiveSdk();
            }
        }
    }

    /**
     * Does nothing for a null record or a size of zero or less. Cell info takes priority over GPS
     * info. With cell info, the first video entry is queued by its key, the city code and its URL.
     * Otherwise, a model built from the GPS info is queued at SuperHigh resolution. Any throwable,
     * such as one from an empty video list or a failed cast, is swallowed.
     */
    public static void preloadVideo(LocationInfo groupModel, long size) {
        if (groupModel != null && size > 0) {
            initPlayerEngine();
            try {
                if (groupModel.getCellInfo() != null) {
                    VideoBean videoBean = (VideoBean) groupModel.getCellInfo().getVideoList().get(0);
                    TTVideoEngine.addTask(videoBean.getKey(), groupModel.getCityCode(), videoBean.getUrl(), size);
                } else if (groupModel.getGpsInfo() != null) {
                    VideoModel videoModel = getVideoModel(groupModel);
                    if (videoModel != null) {
                        TTVideoEngine.addTask(videoModel, Resolution.SuperHigh, size);
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    public static synchronized void initPlayerEngine() {
        if (initialized.get()) return;

        if (AppConfig.debug) {
            TTVideoEngineLog.turnOn(1, 1);
        }

        // A failure here, for example a non-numeric appId that Integer.valueOf rejects, is logged
        // and the cache setup below still runs.
        try {
            Map<String, Object> appInfo = new HashMap<>();
            appInfo.put("appid", Integer.valueOf(AppConfig.appId));
            appInfo.put("appname", AppUtils2.getAppName());
            appInfo.put("appchannel", "default_channel");
            appInfo.put("appversion", AppUtils2.getVersionName());
            TTVideoEngine.setAppInfo(AppContext.getContext(), appInfo);
        } catch (Throwable e) {
            ContentSdkLogger.logError("DPVodManager", "DPVod init error1: ", e);
        }

        try {
            // The cache directory comes from StorageUtils, and the values below are set before
            // startDataLoader is called. The second value evaluates to 209,715,200. A throwable
            // here is logged without skipping the listener setup.
            TTVideoEngine.setStringValue(0,
                    StorageUtils.getVideoCacheDir(AppContext.getContext()).getAbsolutePath());
            TTVideoEngine.setIntValue(1, 200 * 1024 * 1024);
            TTVideoEngine.setIntValue(3, 151000);
            TTVideoEngine.setIntValue(2, 151000);
            TTVideoEngine.startDataLoader(AppContext.getContext());
        } catch (Throwable e) {
            ContentSdkLogger.logError("DPVodManager", "DPVod init error2", e);
        }

        // Pops all pending events each time the engine signals, logging only a debug marker.
        // String events delivered to onEventV2 are ignored.
        VideoEventManager.instance.setListener(new VideoEventListener() {
            @Override
            public void onEvent() {
                ContentSdkLogger.logDebug("DPVodManager", "==onEvent==");
                VideoEventManager.instance.popAllEvents();
            }

            @Override
            public void onEventV2(String s) {

            }
        });

        // Set only after every step, so a second caller blocked on the method lock sees the flag
        // and returns without reconfiguring.
        initialized.set(true);
        ContentSdkLogger.logInfo("DPVodManager", "DPVod init success");
    }

    /**
     * Ensures engine setup before queueing a preload identified by video id, key, auth string and
     * size.
     */
    public static void addPreloadTask(String videoId, String apiKey, String auth, long size) {
        initPlayerEngine();
        TTVideoEngine.addTask(videoId, apiKey, auth, size);
    }

    /**
     * Returns a fresh player on each call, set to SuperHigh resolution, looping playback, the
     * SDK's own network client and the feedcoop sub tag. The instance is not stored here, so the
     * caller owns it.
     */
    public static TTVideoEngine createEngine() {
        initPlayerEngine();
        TTVideoEngine engine = new TTVideoEngine(AppContext.getContext(),
                0);
        engine.configResolution(Resolution.SuperHigh);
        engine.setIntOption(4, 2);
        engine.setIntOption(8, 1);
        engine.setIntOption(7, 1);
        engine.setIntOption(216, 1);
        engine.setIntOption(204, 1);
        engine.setLooping(true);
        engine.setIntOption(160, 1);
        engine.setIntOption(21, 1);
        engine.setNetworkClient(new VideoEngineNetworkClient());
        engine.setSubTag("feedcoop");
        return engine;
    }
}
