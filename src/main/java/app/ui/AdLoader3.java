/*
 * Loads a batch of native ads for a placement key and hands a single list back to a
 * NativeAdListener. load either fetches the placement's config, falling back to the last cached
 * copy, and fills the pending source and slot-id lists, or, for counts above one, reuses the lists
 * left by the previous config. loadAds then starts one AdManager request per usable source and
 * counts the answers. When the last answer arrives, deliverResults picks ads per slot id and calls
 * the listener. retain and release form a reference count that decides when the issued ads are
 * destroyed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import core.base.common.ad.loader.AdLoadCallbacks;
import core.base.common.ad.loader.AdSlot;
import core.base.common.ad.loader.AdManager;
import core.base.common.storage.cache.LocalStore;
import core.base.common.storage.cache.AdSource;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdLoader3 {

    public final String tag = AdLoader3.class.getSimpleName();
    /**
     * Receives the final list or an error. The final release sets it to null, and from then on
     * results are dropped because every call site checks for null.
     */
    public AdCallbacks.NativeAdListener callback;
    /**
     * Counts holders. The constructor's retain makes it start at one, and only the release that
     * brings it to zero frees resources.
     */
    public int activeCount = 0;
    /**
     * Ad sources from the last accepted config. They are cleared before each config request and by
     * the final release, and reused as they are when load is called with a count above one.
     */
    public List<AdSource> pendingAds;
    /**
     * Slot ids from the same config. Their order sets the order of ads given to the listener, and
     * a repeated id claims another ad from the same result list.
     */
    public List<Integer> pendingIds;
    /**
     * Every request issued by the current loadAds run, kept so release can destroy those ads. It
     * is cleared at the start of each run.
     */
    public List<AdSlot.Request> adResults;
    /**
     * Key of the latest load call, sent with the delivered report.
     */
    public String requestKey;

    public AdLoader3() {
        pendingAds = new ArrayList<>();
        pendingIds = new ArrayList<>();
        adResults = new ArrayList<>();

        retain();
    }

    /**
     * Runs once every started request has answered. For each pending id in order, it takes and
     * removes the first ad stored under that id, so ids with no entry are skipped and repeated ids
     * consume successive ads. Example: ids [0, 0, 1] with results {0: [a, b], 1: [c]} yield [a, b,
     * c]. An empty map, meaning nothing loaded, becomes an error instead.
     */
    private void deliverResults(Context context, HashMap<Integer, List<LoadedAd>> results) {
        if (results == null || results.isEmpty()) {
            if (callback != null)
                callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        if (pendingIds == null) {
            if (callback != null)
                callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        List<LoadedAd> finalResults = new ArrayList<>();
        for (Integer id : pendingIds) {
            List<LoadedAd> ads = results.get(id);
            if (ads != null && !ads.isEmpty()) {
                finalResults.add(ads.get(0));
                ads.remove(0);
            }
        }

        AdReporter.getInstance().reportDelivered(context, requestKey);

        if (callback != null) callback.onAdsLoaded(finalResults);
    }

    /**
     * Fallback used when the remote fetch fails: it reads the JSON cached under id by an earlier
     * successful fetch. With no cache, the fetch's own code and message go to the listener. If the
     * cached JSON cannot be turned into a config, the error carries the raw cached text. Both
     * error cases return null, which handleConfig turns into an invalid-config report without a
     * second listener call.
     */
    private NativeAdConfig parseConfig(Context context, String id, int code, String msg) {
        String value = LocalStore.getInstance(context).getCache().getString(id);
        if (TextUtils.isEmpty(value)) {
            if (callback != null) callback.onError(code, msg);
            return null;
        }
        String rep = StringDecoder.decode("") + value;
        NativeAdConfig config = null;
        try {
            config = new Gson().fromJson(value, NativeAdConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            rep = StringDecoder.decode("") + value;
        }
        if (config == null) {
            if (callback != null) callback.onError(Integer.MIN_VALUE, rep);
            return null;
        }
        return config;
    }

    /**
     * Needs pendingAds and pendingIds already filled by handleConfig or by a previous config.
     */
    private void loadAds(final Activity activity, final String key, final float sw, final float sh) {
        if (pendingAds.isEmpty() || pendingIds.isEmpty()) {
            if (callback != null)
                callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }
        if (adResults != null) adResults.clear();
        List<AdItem> items = new ArrayList<>();
        // Each source config is round-tripped through Gson into an AdItem, and a source that fails
        // is reported with its JSON and skipped. The ad type comes from the source platform, not
        // from the config.
        for (AdSource source : pendingAds) {
            AdItem item = null;
            String st = "";
            try {
                st = new Gson().toJson(source.getConfig());
                item = new Gson().fromJson(st, AdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                st = StringDecoder.decode("") + st;
                AdReporter.getInstance().reportParseError(activity, key, st);
            }
            if (item == null) {
                continue;
            }

            item.setAdType(AdTypeMapper.toAdType(source.getPlatform()));
            items.add(item);
        }

        final HashMap<Integer, List<LoadedAd>> results = new HashMap<>();
        // Requests still waiting for an answer; results go out when it reaches zero.
        final int[] count = {items.size()};

        // Results are stored under the item's index in items, and deliverResults looks that map up
        // by the pending ids.
        for (int i = 0; i < items.size(); i++) {
            final AdItem item = items.get(i);
            final int _i = i;

            final AdSlot.Request entry = AdSlot.Request.create();
            // The item's count is the number of ads to ask for, capped at three: 5 becomes 3, 2
            // stays 2.
            int weight = item.getCount();
            if (weight > 0) {
                if (weight > 3) weight = 3;
                entry.setCount(weight);
                entry.setWidth(sw);
                entry.setHeight(sh);
                entry.setAdType(item.getAdType());
                entry.setAdId(item.getAdId());
                adResults.add(entry);

                DebugLogger.log(StringDecoder.decode("") + AdTypeMapper.toReportCode(item.getAdType()));
                AdReporter.getInstance().reportLoadStart(activity, 0, key,
                        AdTypeMapper.toReportCode(item.getAdType()), 10, item.getAdId(), false);
                // Whichever answer, success or error, brings the shared counter to zero triggers
                // delivery.
                AdManager.loadAd(activity, entry, new AdLoadCallbacks.LoadListener() {


                    @Override
                    public void onLoaded(List<LoadedAd> ads) {
                        if (entry == null || results == null || count == null) {
                            return;
                        }
                        DebugLogger.log(StringDecoder.decode("")
                                + AdTypeMapper.toReportCode(entry.getAdType()));
                        AdReporter.getInstance().reportLoadSuccess(activity, 0, key,
                                AdTypeMapper.toReportCode(entry.getAdType()), 10, entry.getAdId(),
                                entry.getLoadDuration(), !entry.isCached());

                        // Stored by position, so the order in which requests complete does not
                        // matter.
                        results.put(_i, ads);
                        count[0]--;
                        if (count[0] == 0) {
                            deliverResults(activity, results);
                        }
                    }

                    @Override
                    public void onError(int code, String reason) {
                        if (entry == null || results == null || count == null) {
                            return;
                        }
                        DebugLogger.log(StringDecoder.decode("")
                                + AdTypeMapper.toReportCode(entry.getAdType())
                                + StringDecoder.decode("") + reason);
                        AdReporter.getInstance().reportLoadError(activity, 0, key,
                                AdTypeMapper.toReportCode(entry.getAdType()), 10, entry.getAdId(), code, reason);
                        // A failed request's ad is destroyed right away and adds no entry to
                        // results.
                        closeAd(activity, entry.getAdType(), entry.getAdId());
                        count[0]--;
                        if (count[0] == 0) {
                            deliverResults(activity, results);
                        }
                    }
                });
            } else if (--count[0] == 0) {
                deliverResults(activity, results);
            }

        }
    }

    private void closeAd(Activity ctx, int type, String id) {
        DebugLogger.log(StringDecoder.decode("") + AdTypeMapper.toReportCode(type));
        AdManager.destroyAd(ctx, type, id);
    }

    /**
     * Accepts a config only when its status is 1 and its sources and slot ids are non-empty. Each
     * rejection is reported and, except for a null config, also sent to the listener. Accepted
     * entries are appended to the pending lists that requestConfig has just cleared, then loading
     * starts.
     */
    private void handleConfig(Activity activity, String key, NativeAdConfig config, float sw, float sh) {
        if (config == null) {
            AdReporter.getInstance().reportConfigInvalid(activity, key, StringDecoder.decode(""));
            return;
        }

        DebugLogger.log(StringDecoder.decode("") + config.getStatus());
        if (config.getStatus() != 1) {
            AdReporter.getInstance().reportConfigInvalid(activity, key, StringDecoder.decode(""));
            if (callback != null) callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }

        if (config.getSources() == null || config.getSlotIds() == null || config.getSources().isEmpty()
                || config.getSlotIds().isEmpty()) {
            AdReporter.getInstance().reportConfigInvalid(activity, key, StringDecoder.decode(""));
            if (callback != null) callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        } else {
            pendingAds.addAll(config.getSources());
            pendingIds.addAll(config.getSlotIds());
            if (pendingAds.isEmpty()) {
                if (callback != null) {
                    AdReporter.getInstance().reportConfigInvalid(activity, key, StringDecoder.decode(""));
                    callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                }
                return;
            }
        }
        AdReporter.getInstance().reportConfigValid(activity, key);
        loadAds(activity, key, sw, sh);
    }

    private void clearPending() {
        if (pendingAds != null) pendingAds.clear();
        if (pendingIds != null) pendingIds.clear();
    }

    /**
     * Clears the pending lists first, so a rejected or failed config leaves nothing for later
     * repeat loads.
     */
    private void requestConfig(final Activity activity, final String id, final float sw, final float sh) {
        clearPending();
        DebugLogger.log(StringDecoder.decode(""));
        AdReporter.getInstance().reportConfigRequest(activity, id);
        ServiceLocator.getInstance().getConfigStore().fetchAdConfig(activity, id,
                new ResultCallback<NativeAdConfig>() {


                    @Override
                    public void onCallback(int code, String reason, NativeAdConfig data) {
                        // A finishing or destroyed activity ends the request with an error before
                        // any reporting or caching.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            if (callback != null)
                                callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                            return;
                        }

                        DebugLogger.log(StringDecoder.decode("") + code + StringDecoder.decode("") + reason);
                        AdReporter.getInstance().reportConfigResult(activity, id, code, reason);
                        if (code == 0 && data != null) {
                            // A good config is cached as JSON under the same id, so parseConfig
                            // can use it when a later fetch fails.
                            final String res = new Gson().toJson(data);
                            LocalStore.getInstance(activity).getCache().putString(id, res);
                            handleConfig(activity, id, data, sw, sh);
                        } else {
                            // Fall back to the last cached config.
                            NativeAdConfig config = parseConfig(activity, id, code, reason);
                            handleConfig(activity, id, config, sw, sh);
                        }

                    }
                });
    }

    /**
     * A count at or below one fetches a fresh config. A higher count skips the fetch and reloads
     * from the lists kept from the previous config, and ends in an error if those lists are empty.
     */
    public void load(final Activity activity, final String key, int count, final float sw, final float sh) {
        requestKey = key;
        DebugLogger.log(StringDecoder.decode("") + count);
        if (count <= 1) {
            requestConfig(activity, key, sw, sh);
        } else {
            loadAds(activity, key, sw, sh);
        }
    }

    public void setCallback(AdCallbacks.NativeAdListener callback) {
        this.callback = callback;
    }

    /**
     * Each extra holder calls retain once and later release once.
     */
    public void retain() {
        activeCount++;
    }

    /**
     * Returns true only when the count reaches zero. At that point the listener is dropped, every
     * ad issued by the last run is destroyed and the pending lists are emptied; earlier calls only
     * decrement.
     */
    public boolean release(Context context) {
        activeCount--;
        if (activeCount != 0) return false;

        callback = null;
        if (adResults != null) {
            for (AdSlot.Request request : adResults) {
                AdManager.destroyAd(context, request.getAdType(), request.getAdId());
            }
            adResults.clear();
        }
        clearPending();
        return true;
    }

}
