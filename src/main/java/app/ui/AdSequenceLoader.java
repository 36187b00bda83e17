/*
 * Loads ads for one slot by walking an ordered list of groups fetched as configuration, moving
 * from group to group until waiting listeners receive results. load either fetches configuration
 * (requestConfig, then handleConfig) or reuses groups already held, and loadCurrentGroup
 * dispatches every item of the current group through loadItems. Each item success lands in a
 * shared results queue that deliverResults pairs with the callbacks queue in arrival order, while
 * a per-group countdown decides between moving on and finishing. The loading flag blocks a second
 * load and new listeners until the run ends, and refCount tracks holders so release can clear
 * state once it drops to zero.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import apc.sdk.core.ads.loader.AdDispatcher;
import apc.sdk.core.ads.loader.AdLoader;
import apc.sdk.core.ads.loader.AdRecord;
import apc.sdk.core.data.storage.AdItemData;
import apc.sdk.core.data.storage.AppStorage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单 slot 的多组加载器
 */
public class AdSequenceLoader {

    /**
     * Slot whose configuration is fetched, cached in preferences under this key, and passed to
     * every report.
     */
    public String slotId;
    /**
     * Listeners waiting for a result, served oldest first; deliverResults and notifyFinish remove
     * from the head, while notifyError only reads it.
     */
    public List<AdCallbacks.Listener> callbacks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Result lists that arrived but are not yet paired with a listener; each item success adds one
     * list.
     */
    public List<List<AdResult>> results = Collections.synchronizedList(new ArrayList<>());
    /**
     * Position of the group being loaded; it advances after a group's last item reply and wraps to
     * 0 in loadCurrentGroup.
     */
    public int groupIndex = 0;
    /**
     * Number of holders; it starts at 1 through the constructor, and release resets the loader
     * when it reaches 0.
     */
    public int refCount = 0;
    /**
     * True from load until the run ends; while set, load returns early and addCallback ignores new
     * listeners.
     */
    public boolean loading = false;
    /**
     * Groups from the last accepted configuration; reset clears them and handleConfig appends to
     * them.
     */
    public List<AdGroup> groups = new ArrayList<>();

    public AdSequenceLoader() {
        // The creator counts as the first holder, so a single release returns true.
        acquire();
    }

    /**
     * Starts a run unless one is active. A refCount argument of 1 or less fetches configuration
     * anew; a larger value reuses the held groups, and with none held the run ends with no
     * listener told.
     */
    public void load(Activity activity, String slotId, int refCount, AdRequestParams params) {
        this.slotId = slotId;
        if (loading) {
            DebugLogger.log(StringDecoder.decode(""));
            return;
        }
        loading = true;

        if (refCount <= 1) {
            DebugLogger.log(StringDecoder.decode("") + refCount);
            requestConfig(activity, params);
            return;
        }

        if (null == groups || groups.isEmpty()) {
            loading = false;
            return;
        }

        loadCurrentGroup(activity, params);
    }

    /**
     * reset clears the flag along with the groups, so it is set again right after. The answer
     * arrives through a callback; a good response is stored as JSON under slotId before use, and
     * any failure falls back to the stored copy.
     */
    private void requestConfig(Activity activity, AdRequestParams params) {
        reset();
        loading = true;
        DebugLogger.log(StringDecoder.decode("") + slotId);
        AdReporter.getInstance().reportConfigStart(activity, slotId);

        ServiceLocator.getInstance().getConfigStore().loadConfig(activity, slotId, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int code, String msg, AdConfigResponse response) {
                // If the activity is gone the run stops here: the flag is cleared and the head
                // listener gets the error, with nothing cached or loaded.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    setLoading(AdSequenceLoader.this, false);
                    reportError(AdSequenceLoader.this, code, msg);
                    return;
                }
                DebugLogger.log(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                AdReporter.getInstance().reportConfigResult(activity, slotId, code, msg);

                // Success needs both code 0 and a body; for example code 0 with a null body still
                // takes the cached path.
                boolean networkOk = (0 == code) && (null != response);
                if (networkOk) {
                    Gson gson = new Gson();
                    String cachedJson = gson.toJson(response);
                    AppStorage.getInstance(activity).getPrefs().putString(slotId, cachedJson);
                    handleConfig(activity, response, params);
                } else {
                    // May be null when nothing is stored or it fails to parse; handleConfig then
                    // ends the run.
                    AdConfigResponse cached = readCachedConfig(AdSequenceLoader.this, activity, code, msg);
                    handleConfig(activity, cached, params);
                }
            }
        });
    }

    /**
     * Accepts a configuration only when it is non-null, has groups and carries code 1. The first
     * two failures only report and clear the flag, while a different code also tells the head
     * listener.
     */
    public void handleConfig(Activity activity, AdConfigResponse response, AdRequestParams params) {
        if (null == response) {
            loading = false;
            AdReporter.getInstance().reportGroupError(activity, slotId, StringDecoder.decode(""));
            return;
        }
        if (null == response.getGroups() || response.getGroups().isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportGroupError(activity, slotId, StringDecoder.decode(""));
            return;
        }

        DebugLogger.log(StringDecoder.decode("") + response.getCode());

        if (1 != response.getCode()) {
            loading = false;
            AdReporter.getInstance().reportGroupError(activity, slotId, StringDecoder.decode(""));
            notifyError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }

        // Appends rather than replaces; on the requestConfig path reset has already emptied the
        // list.
        groups.addAll(response.getGroups());
        DebugLogger.log(StringDecoder.decode("") + groups.size());

        if (groups.isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportGroupError(activity, slotId, StringDecoder.decode(""));
            notifyError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }

        AdReporter.getInstance().reportConfigOk(activity, slotId);

        // Starts from the first group, with the configured timeout copied into params before any
        // item is dispatched.
        groupIndex = 0;
        params.setTimeout(response.getTimeout());
        loadCurrentGroup(activity, params);
    }

    /**
     * Loads every item of the current group at once and, after the last reply, either moves to the
     * next group or finishes the run.
     */
    private void loadCurrentGroup(Activity activity, AdRequestParams params) {
        if (null == groups || groups.isEmpty()) {
            loading = false;
            return;
        }
        // Wraps past the end; for example, with 3 groups and groupIndex 3, group 0 loads again.
        if (groupIndex >= groups.size()) {
            groupIndex = 0;
        }

        AdGroup group = groups.get(groupIndex);
        DebugLogger.log(StringDecoder.decode(""));

        List<AdItemData> items = group.getItems();
        // An empty group ends the run with an error to the head listener, without trying later
        // groups.
        if (null == items || items.isEmpty()) {
            loading = false;
            notifyError(Integer.MIN_VALUE, StringDecoder.decode(""));
            return;
        }

        // A one-element array lets the anonymous listener count down; it reaches 0 once every item
        // has replied, by success or error alike.
        int[] remaining = {items.size()};
        loadItems(activity, items, params, new AdCallbacks.Listener() {
            @Override
            public void onSuccess(List<AdResult> items) {
                DebugLogger.log(StringDecoder.decode("") + remaining[0]);
                // Queued first, then paired at once with any waiting listener, so results may be
                // empty again by the check below.
                getResults(AdSequenceLoader.this).add(items);
                deliverPending(AdSequenceLoader.this, activity);

                remaining[0]--;
                if (remaining[0] <= 0) {
                    groupIndex++;
                    // Moves to the next group only if nothing is left unpaired, someone still
                    // waits and a group remains. Example: 2 listeners, one success in the first of
                    // 3 groups: the result is delivered, one listener still waits, groupIndex
                    // becomes 1, so the second group loads.
                    if (getResults(AdSequenceLoader.this).isEmpty()
                            && !getCallbacks(AdSequenceLoader.this).isEmpty()
                            && groupIndex < groups.size()) {
                        loadNextGroup(AdSequenceLoader.this, activity, params);
                    } else {
                        // Otherwise the run ends, and the head listener, if any, is removed and
                        // gets onFinish.
                        setLoading(AdSequenceLoader.this, false);
                        finishCallbacks(AdSequenceLoader.this, activity);
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String msg) {
                DebugLogger.log(StringDecoder.decode(""));

                remaining[0]--;
                if (remaining[0] <= 0) {
                    groupIndex++;
                    if (getResults(AdSequenceLoader.this).isEmpty()
                            && !getCallbacks(AdSequenceLoader.this).isEmpty()
                            && groupIndex < groups.size()) {
                        loadNextGroup(AdSequenceLoader.this, activity, params);
                    } else {
                        // When moving on is not possible, the head listener first gets an error
                        // and then, being still at the head, onFinish.
                        reportError(AdSequenceLoader.this, Integer.MIN_VALUE, StringDecoder.decode(""));
                        setLoading(AdSequenceLoader.this, false);
                        finishCallbacks(AdSequenceLoader.this, activity);
                    }
                }
            }
        });
    }

    /**
     * Converts each stored item to an AdItem, builds a request record and hands it to
     * AdDispatcher; every dispatch reply is reported and then forwarded to callback.
     */
    private void loadItems(final Activity activity, List<AdItemData> items,
                           final AdRequestParams params, final AdCallbacks.Listener callback) {
        // Without params no request can be built, so one error goes to callback.
        if (null == params) {
            if (null != callback) {
                callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        DebugLogger.log(StringDecoder.decode("") + items.size());

        for (int i = 0; i < items.size(); i++) {
            final AdItemData data = items.get(i);
            // Null or unreadable entries still send one error each, so the caller's countdown can
            // reach 0.
            if (null == data) {
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                }
                continue;
            }

            AdItem item = null;
            String payloadJson = "";
            // The payload is written as JSON and read back as an AdItem; a failure is reported
            // with that JSON and leaves item null.
            try {
                Gson gson = new Gson();
                payloadJson = gson.toJson(data.getPayload());
                item = gson.fromJson(payloadJson, AdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportItemError(activity, slotId, StringDecoder.decode("") + payloadJson);
            }

            if (null == item) {
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                }
                continue;
            }

            item.setSource(data.getSource());

            final AdRecord.Builder builder = AdRecord.Builder.obtain();
            builder.setAdType(AdTypeMapper.map(item.getType()));
            builder.setAdId(item.getId());
            builder.setRequestId(params.getRequestId());
            builder.setSessionId(params.getSessionId());
            builder.setStep(1);
            // The record keeps fromCache, while reporting receives its inverse.
            boolean fromCache = params.isFromCache();
            builder.setFromCache(fromCache);

            final int adType = item.getType();
            DebugLogger.log(StringDecoder.decode(""),
                    item.getType(), item.getId());

            // Groups are reported counting from 1; groupIndex + 1 is read when each report runs,
            // so a reply handled later sees the field's value at that time.
            AdReporter.getInstance().reportRequest(activity, groupIndex + 1, slotId,
                    item.getType(), 6, item.getId(), !fromCache);

            AdDispatcher.dispatch(activity, builder, new AdLoader.Callback() {
                @Override
                public void onSuccess(List<AdResult> results) {
                    DebugLogger.log(StringDecoder.decode("") + adType
                            + StringDecoder.decode("") + builder.getAdId());
                    AdReporter.getInstance().reportSuccess(activity, groupIndex + 1, slotId,
                            adType, 6, builder.getAdId(),
                            builder.getStep(), !builder.isFromCache());
                    if (null != callback) {
                        callback.onSuccess(results);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    DebugLogger.log(StringDecoder.decode("") + adType
                            + StringDecoder.decode("") + builder.getAdId()
                            + StringDecoder.decode("") + msg);
                    AdReporter.getInstance().reportFailure(activity, groupIndex + 1, slotId,
                            adType, 6, builder.getAdId(), code, msg);
                    if (null != callback) {
                        callback.onError(code, msg);
                    }
                }
            });
        }
    }

    public void acquire() {
        refCount++;
    }

    /**
     * Drops one holder; at 0 it clears groups, run state and waiting listeners and returns true,
     * otherwise false. Unpaired results are kept.
     */
    public boolean release(Activity activity) {
        refCount--;
        if (refCount == 0) {
            reset();
            callbacks.clear();
            return true;
        }
        return false;
    }

    /**
     * Listeners can only join between runs; a null listener is dropped.
     */
    public void addCallback(AdCallbacks.Listener listener) {
        if (loading) {
            return;
        }
        if (null != listener && null != callbacks) {
            callbacks.add(listener);
        }
    }

    /**
     * Reads the configuration stored under slotId. With nothing stored, the head listener gets the
     * caller's code and message; if the stored JSON yields no configuration it gets
     * Integer.MIN_VALUE with a message that includes that JSON. Both cases return null.
     */
    private AdConfigResponse readConfig(Context context, int errCode, String errMsg) {
        String json = AppStorage.getInstance(context).getPrefs().getString(slotId);
        if (TextUtils.isEmpty(json)) {
            notifyError(errCode, errMsg);
            return null;
        }
        DebugLogger.log(StringDecoder.decode("") + json);
        errMsg = StringDecoder.decode("") + json;
        AdConfigResponse response = null;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(json, AdConfigResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errMsg = StringDecoder.decode("") + json;
        }
        if (null == response) {
            notifyError(Integer.MIN_VALUE, errMsg);
            return null;
        }
        return response;
    }

    /**
     * Pairs the oldest result list with the oldest listener until either queue empties, removing
     * both each time. Example: 3 results and 2 listeners deliver 2 and leave 1 result queued.
     */
    private void deliverResults(Context context) {
        synchronized (this) {
            DebugLogger.log(StringDecoder.decode("") + callbacks.size()
                    + StringDecoder.decode("") + results.size());
            while (!results.isEmpty() && !callbacks.isEmpty()) {
                List<AdResult> items = results.remove(0);
                AdCallbacks.Listener listener = callbacks.remove(0);
                AdReporter.getInstance().reportDelivered(context, slotId);
                if (null != listener) {
                    listener.onSuccess(items);
                }
            }
            DebugLogger.log(StringDecoder.decode("") + callbacks.size()
                    + StringDecoder.decode("") + results.size());
        }
    }

    /**
     * Ends the run for the head listener only: it is removed and gets onFinish, and other
     * listeners stay queued.
     */
    private void notifyFinish(Context context) {
        synchronized (this) {
            DebugLogger.log(StringDecoder.decode("") + callbacks.size()
                    + StringDecoder.decode("") + results.size());
            if (!callbacks.isEmpty()) {
                AdCallbacks.Listener listener = callbacks.remove(0);
                if (null != listener) {
                    listener.onFinish();
                }
            }
            DebugLogger.log(StringDecoder.decode("") + callbacks.size()
                    + StringDecoder.decode("") + results.size());
        }
    }

    /**
     * Tells the head listener without removing it, so a following notifyFinish reaches the same
     * listener.
     */
    private void notifyError(int code, String msg) {
        synchronized (this) {
            if (null == callbacks) {
                return;
            }
            if (!callbacks.isEmpty()) {
                AdCallbacks.ErrorListener listener = callbacks.get(0);
                if (null != listener) {
                    listener.onError(code, msg);
                }
            }
        }
    }

    /**
     * Clears run state and groups but not listeners or results; release clears listeners itself.
     */
    private void reset() {
        groupIndex = 0;
        loading = false;
        if (null != groups) {
            groups.clear();
        }
    }

    // helpers for inner anonymous classes
    public static AdConfigResponse readCachedConfig(AdSequenceLoader loader, Context context, int errCode, String errMsg) {
        return loader.readConfig(context, errCode, errMsg);
    }

    public static List<List<AdResult>> getResults(AdSequenceLoader loader) { return loader.results; }

    public static List<AdCallbacks.Listener> getCallbacks(AdSequenceLoader loader) { return loader.callbacks; }

    public static void finishCallbacks(AdSequenceLoader loader, Context context) { loader.notifyFinish(context); }

    public static void loadNextGroup(AdSequenceLoader loader, Activity activity, AdRequestParams params) {
        loader.loadCurrentGroup(activity, params);
    }

    /**
     * Returns the value it sets.
     */
    public static boolean setLoading(AdSequenceLoader loader, boolean value) {
        loader.loading = value;
        return value;
    }

    public static void deliverPending(AdSequenceLoader loader, Context context) { loader.deliverResults(context); }

    public static void reportError(AdSequenceLoader loader, int code, String msg) {
        loader.notifyError(code, msg);
    }
}
