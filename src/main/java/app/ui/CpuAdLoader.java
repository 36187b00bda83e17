/*
 * Sets up and starts a native content ad request on the Baidu mobads SDK. requestAd first checks
 * that an SDK class can be found. It then makes sure a stored custom user id exists and reads the
 * place and sub-channel ids from AppStorage. Next it creates a NativeCPUManager, sets its request
 * parameters and a 5000 ms timeout, and loads one column. loadAd can be called again for more ads
 * while the manager is held; release drops it.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;

import app.core.base.support.tools.lang.reflect.ClassFinder;
import app.core.base.data.storage.AppStorage;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.UUID;

/**
 * 百度平台原生广告
 */
public class CpuAdLoader {
    /**
     * Null until requestAd gets past the SDK check, and again after release; while null, loadAd
     * only logs.
     */
    public NativeCPUManager cpuAdManager;

    private boolean isSdkAvailable() {
        try {
            // True only if the class named by the VersionedCodec result is found; a lookup failure
            // is printed and treated as absent.
            return ClassFinder.findClass(VersionedCodec.encode("")) != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void release() {
        cpuAdManager = null;
    }

    public void loadAd(int columns, int needLoadAdCount) {
        if (cpuAdManager == null) {
            DebugLogger.e(VersionedCodec.encode(""), VersionedCodec.encode(""));
            return;
        }
        cpuAdManager.loadAd(columns, needLoadAdCount, true);
    }

    public void requestAd(Activity activity, int needLoadAdCount, final NativeCPUManager.CPUAdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                // The listener, if given, hears about the missing SDK with error code
                // Integer.MIN_VALUE, and no manager is created.
                listener.onAdError(VersionedCodec.encode(""), Integer.MIN_VALUE);
            }
            return;
        }

        String customUserId = AppStorage.get(activity).getConfig().getCustomUserId();
        if (TextUtils.isEmpty(customUserId)) {
            // A new id is made only when none is stored. It is a random UUID string with the
            // VersionedCodec text removed, cut to its first 16 characters and saved so later
            // requests reuse it.
            customUserId = UUID.randomUUID().toString().replace(VersionedCodec.encode(""), "").substring(0, 16);
            AppStorage.get(activity).getConfig().setCustomUserId(customUserId);
        }

        String mAdPlaceId = AppStorage.get(activity).getConfig().getAdPlaceId();
         String channelId = AppStorage.get(activity).getConfig().getSubChannelId();
        DebugLogger.i(VersionedCodec.encode(""), VersionedCodec.encode("") + mAdPlaceId);
        cpuAdManager = new NativeCPUManager(activity,
                mAdPlaceId,
                listener);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder().setDownloadAppConfirmPolicy(2).
                setCustomUserId(customUserId);
        // The sub-channel is set only when a non-empty one is stored.
        if(!TextUtils.isEmpty(channelId)){
            builder.setSubChannelId(channelId);
        }
        CPUAdRequest adRequest = builder.build();
        cpuAdManager.setRequestParameter(adRequest);
        cpuAdManager.setRequestTimeoutMillis(5000);

        // Starts the first load with one column.
        loadAd(1, needLoadAdCount);
    }

    public void reset() {

    }
}
