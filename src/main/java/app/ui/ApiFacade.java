/*
 * Gives callers one shared ApiFacade whose request methods each forward their arguments and an
 * ApiCallback to a static method of an OooO-named class. getInstance creates the instance lazily
 * with double-checked locking. Most methods taking ShareParams pass ShareParams.copyOf(p) on, some
 * with a preset field; requestWithParams passes p itself. formatUrl is static and needs no
 * instance.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.r.OooO;
import com.bytedance.sdk.dp.proguard.r.OooO00o;
import com.bytedance.sdk.dp.proguard.r.OooO0O0;
import com.bytedance.sdk.dp.proguard.r.OooO0OO;
import com.bytedance.sdk.dp.proguard.r.OooO0o;
import com.bytedance.sdk.dp.proguard.r.OooOO0;
import com.bytedance.sdk.dp.proguard.r.OooOO0O;
import com.bytedance.sdk.dp.proguard.r.OooOOO0;

import java.util.Locale;

public final class ApiFacade {
    /**
     * volatile so a thread that reads a non-null instance also sees it fully constructed; the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    private static volatile ApiFacade instance;

    private ApiFacade() {
    }

    public static ApiFacade getInstance() {
        if (instance == null) {
            synchronized (ApiFacade.class) {
                if (instance == null) {
                    instance = new ApiFacade();
                }
            }
        }
        return instance;
    }

    /**
     * The arguments reach ApiConfig.getUrlFormat() as timestamp first, then the encoded signer, so
     * its placeholders must take them in that order; the default Locale can change how the number
     * is written.
     */
    public static String formatUrl(String signer, long timestamp) {
        return String.format(Locale.getDefault(), ApiConfig.getUrlFormat(), timestamp, ParamEncoder.encode(signer));
    }

    public void requestByIds(String ids, String api, ApiCallback<IdsResponse> cb) {
        OooOOO0.OooO0OO(ids, api, cb);
    }

    public void requestBanner(ApiCallback<BannerResponse> cb) {
        OooO.OooO0O0(cb);
    }

    public void requestFeed(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0o(cb, ShareParams.copyOf(p));
    }

    public void requestDetail(String key, int num, long group, String item, String ref, ApiCallback<DetailResponse> cb) {
        OooOO0.OooO0OO(key, num, group, item, ref, cb);
    }

    public void requestBatch(ApiCallback<BatchResponse> cb, String[] ids) {
        OooO00o.OooO0OO(cb, ids);
    }

    public void requestRange(String topic, long start, long end, ApiCallback<JsonListResponse> cb) {
        OooO0o.OooO0O0(topic, start, end, cb);
    }

    public void requestUser(String uid, long page, ApiCallback<PageResponse> cb) {
        OooO0OO.OooO0o(uid, page, cb);
    }

    public void requestTop(ApiCallback<app.SettingResponse> cb) {
        OooOO0O.OooO0OO(cb);
    }

    public void requestChannel(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0o(cb, ShareParams.copyOf(p));
    }

    public void requestComments(String id, long page, ApiCallback<PageResponse> cb) {
        OooO0OO.OooO0OO(id, page, cb);
    }

    public void requestSearch(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0Oo(cb, ShareParams.copyOf(p));
    }

    public void requestHotsoonDraw(ApiCallback<JsonListResponse> cb) {
        // Builds its ShareParams from ShareParams.create() instead of taking one from the caller,
        // with a fixed image URL and cancelable set.
        OooO0O0.OooO0o(cb, ShareParams.create().setImageUrl("hotsoon_video_detail_draw").setCancelable(true));
    }

    public void requestWithParams(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0o(cb, p);
    }

    public void requestList(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0o(cb, ShareParams.copyOf(p));
    }

    public void requestSingleCard(ApiCallback<JsonListResponse> cb, ShareParams p) {
        // Sets a fixed description on the object returned by ShareParams.copyOf(p) before passing
        // it on.
        OooO0O0.OooO0o(cb, ShareParams.copyOf(p).setDescription("video_single_card"));
    }

    public void requestVideoCard(ApiCallback<JsonListResponse> cb, ShareParams p) {
        OooO0O0.OooO0o(cb, ShareParams.copyOf(p));
    }

}
