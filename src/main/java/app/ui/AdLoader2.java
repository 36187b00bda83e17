/*
 * Base for ad loaders bound to one DialogConfig. requestAd and load check the model, log the
 * request through AdLogger, notify an IDPAdListener taken from AdManager's listeners, and then
 * hand off to the subclass's doRequest or doLoad. load also sets a loading flag that blocks
 * reentry. Nothing here resets that flag, so every later load call returns early until other code
 * sets it back to false.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdLoader2 {

    private static final String TAG = "AdLog-LoaderAbs";

    // 模型数据
    public DialogConfig adModel;

    //是否正在加载
    public boolean loading = false;

    public AdLoader2(DialogConfig adModel) {

        this.adModel = adModel;
    }

    public abstract void doRequest(AdRequestInfo requestInfo, Callback callback);

    /**
     * Returns without calling the callback when the model, its title or requestInfo is missing, so
     * callers get no onFailed in those cases.
     */
    public void requestAd(AdRequestInfo requestInfo, Callback callback) {
        if (adModel == null || TextUtils.isEmpty(adModel.getTitle()) ) {
            return;
        }
        if (requestInfo == null) {
            return;
        }
        AdLogger.getInstance().logAdRequest(adModel);
        if(AdManager.getInstance().listeners!=null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("ad_id",adModel.getTitle());
            // Listeners are looked up by the model's gravity, and each one receives the title
            // under the key ad_id.
            IDPAdListener listener= AdManager.getInstance().listeners.get(adModel.getGravity());
            if(listener!=null) {
                listener.onDPAdRequest(extra);
            }
        }
        doRequest(requestInfo,callback);
    }

    public abstract void doLoad();

    public void load() {
        if (adModel == null || TextUtils.isEmpty(adModel.getTitle())) {
            return;
        }
        if (loading) {
            ContentSdkLogger.logWithTag(TAG, "ad is loading...: " + adModel.getTitle());
            return;
        }
        loading = true;
        ContentSdkLogger.logWithTag(TAG, "ad load start: " + adModel.getTitle());
        AdLogger.getInstance().logAdRequest(adModel);
        if(AdManager.getInstance().listeners!=null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("ad_id",adModel.getTitle());
            IDPAdListener listener= AdManager.getInstance().listeners.get(adModel.getGravity());
            if(listener!=null) {
                listener.onDPAdRequest(extra);
            }
        }
        doLoad();
    }


    public interface Callback {

        /**
         * 加载成功
         */
        void onSuccess(List<AdListeners> result);

        /**
         * 加载失败
         */
        void onFailed(int code, String msg);
    }

    /**
     * Returns null here; subclasses can override it.
     */
    public String getAdId(){
        return null;
    }

}
