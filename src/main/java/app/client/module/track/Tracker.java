/*
 * Static entry point for recording tracked events. Each record method and the EventBuilder lead to
 * logRecord, which builds a TrackRecord, turns optional key-value extras into JSON with Gson and
 * hands the record to TrackSender. The elapse flag picks the path: recordAt and its callers use
 * TrackSender.send, and recordQueued and its callers use TrackSender.queue. init must run first,
 * because it stores the application, preferences, executor and config that the getters and the
 * database lookup read. It also starts pending-row recovery on the IO executor.
 */
package app.client.module.track;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.client.module.thread.ExecutorPool;

import com.google.gson.Gson;

import app.ui.TrackLog;
import app.ui.TrackClient;
import app.ui.TrackRecord;
import app.ui.TrackErrors;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件管理器
 */
public final class Tracker {
    /**
     * Set only in init; checkInit treats a non-null value as the sign that initialisation
     * happened.
     */
    private static      Application     application;
    private static      SharedPreferences preferences;
    private static      ExecutorPool executor;
    private static      TrackConfig     config;
    /**
     * One shared Gson turns both the extras map and, in debug mode, the whole record into JSON.
     */
    private static final Gson gson = new Gson();

    private Tracker() {
    }

    public static void recordEvent(int eventId, String... extend) {
        recordStrings(eventId, true, false, extend);
    }

    public static EventBuilder newBuilder() {
        return EventBuilder.of(new HashMap<String, String>());
    }

    /**
     * 检查初始化
     */
    private static void checkInit() {
        // Reports through TrackErrors and does not initialise anything; init is the only place
        // application is assigned.
        if (application == null) {
            TrackErrors.report("请先初始化 HMTrack");
        }
    }

    public static void recordSimple(int eventId) {
        recordAt(eventId, System.currentTimeMillis(), null, false);
    }

    public static void logRecord(int eventId, long when, @Nullable Map<String, String> extend, boolean elapse, boolean posterImmediately) {
        Tracker.checkInit();
        final TrackRecord record = new TrackRecord();
        record.setEventId(eventId);
        record.setWhen(when);
        record.setPosterImmediately(posterImmediately);
        // A null map leaves extendJson unset rather than storing JSON text for null.
        if (extend != null) {
            record.setExtendJson(gson.toJson(extend));
        }
        if (TrackLog.isDebug()) {
            String text = gson.toJson(record);
            TrackLog.log(text);
        }

        // elapse true goes to TrackSender.send and false to TrackSender.queue; posterImmediately
        // travels inside the record on either path.
        if (elapse) {
            TrackSender.getInstance().send(record);
        } else {
            TrackSender.getInstance().queue(record);
        }
    }

    public static void recordAt(int eventId, long when, @Nullable Map<String, String> extend, boolean posterImmediately) {
        logRecord(eventId, when, extend, true, posterImmediately);
    }

    public static void recordWithParams(int eventId, @Nullable Map<String, String> extend) {
        recordAt(eventId, System.currentTimeMillis(), extend, false);
    }

    public static void recordStrings(int eventId, boolean when, boolean posterImmediately, String... extend) {
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        // One value is stored under data, and several go under data0, data1 and so on, so
        // ("a","b") gives {data0=a, data1=b}. No values give an empty map, which is still sent as
        // JSON; a null array fails at extend.length.
        if (extend.length == 1) {
            stringStringHashMap.put("data", extend[0]);
        } else {
            for (int index = 0; index < extend.length; index++) {
                stringStringHashMap.put("data" + index, extend[index]);
            }
        }
        // when true takes the send path through recordAt, and false takes the queue path through
        // recordQueued; both stamp the current wall-clock time.
        if (when) {
            recordAt(eventId, System.currentTimeMillis(), stringStringHashMap, posterImmediately);
        } else {
            recordQueued(eventId, System.currentTimeMillis(), stringStringHashMap, posterImmediately);
        }
    }

    public static TrackConfig getConfig() {
        checkInit();
        return config;
    }

    public static TrackClient getTrackClient() {
        checkInit();
        return TrackClient.create(Tracker.getDatabase(), Tracker.getExecutor());
    }

    public static TrackDatabase getDatabase() {
        Tracker.checkInit();
        return TrackDatabase.getInstance(Tracker.application);
    }

    public static void init(final Application application, TrackConfig config) {
        Tracker.application = application;
        Tracker.preferences = application.getSharedPreferences("hm_track_lib", Context.MODE_PRIVATE);
        Tracker.executor = new ExecutorPool(3, 1);
        // Each init call registers a new observer instance, so calling init twice adds a second
        // one.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleHooks.ApplicationObserver());
        Tracker.config = config;
        // Recovery runs on the IO executor, off the calling thread, and needs executor assigned
        // above before this line.
        executor.ioExecutor().execute(Tracker::flushPending);
        TrackSender.getInstance().send(null);
    }

    public static ExecutorPool getExecutor() {
        checkInit();
        return executor;
    }

    private static void flushPending() {
        getDatabase().getDao().recoverPending();
    }

    public static void recordNow(int eventId) {
        recordQueued(eventId, System.currentTimeMillis(), null, false);
    }

    public static void recordNowWithParams(int eventId, @Nullable Map<String, String> extend) {
        recordQueued(eventId, System.currentTimeMillis(), extend, false);
    }

    public static void recordQueued(int eventId, long when, @Nullable Map<String, String> extend, boolean posterImmediately) {
        logRecord(eventId, when, extend, false, posterImmediately);
    }

    public static void recordStringsQueued(int eventId, String... extend) {
        recordStrings(eventId, false, false, extend);
    }

    public static void recordImmediateWithParams(int eventId, @Nullable Map<String, String> extend) {
        recordQueued(eventId, System.currentTimeMillis(), extend, true);
    }

    public static void recordImmediateAt(int eventId, @Nullable Map<String, String> extend) {
        recordAt(eventId, System.currentTimeMillis(), extend, true);
    }

    public static void recordImmediate(int eventId) {
        recordAt(eventId, System.currentTimeMillis(), null, true);
    }

    public static void recordStringsImmediate(int eventId, String... extend) {
        recordStrings(eventId, true, true, extend);
    }

    public static void recordNowImmediate(int eventId) {
        recordQueued(eventId, System.currentTimeMillis(), null, true);
    }

    public static void setDebug(boolean debug) {
        TrackLog.setDebug(debug);
    }

    public static void recordStringsRealtime(int eventId, String... extend) {
        recordStrings(eventId, false, true, extend);
    }

    public static SharedPreferences getPreferences() {
        // Unlike the other getters this has no checkInit, so it returns null before init.
        return preferences;
    }

    public static Application getContext() {
        checkInit();
        return application;
    }

    public void runWarmup(){for(int i=0;i<88;i++){} warmupLoop();}

    public String doubledClassName() {
        doubledClassNameAlt();
        String simpleName = Tracker.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public String doubledSimpleName() {
        doubledSimpleNameAlt();
        String simpleName = Tracker.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    public String doubledClassNameAlt() {
        doubledSimpleName();
        String simpleName = Tracker.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    /**
     * Returns the simple name twice, e.g. TrackerTracker. doubledClassName, doubledClassNameAlt
     * and doubledSimpleName each call the next one in that order before building the same string,
     * and the chain ends here.
     */
    public String doubledSimpleNameAlt() {
        String simpleName = Tracker.this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        } else {
            return simpleName + simpleName;
        }
    }

    /**
     * Wraps a caller-supplied map that put and putAll change in place, returning this for
     * chaining. The map becomes JSON inside logRecord at send time, so later puts do not alter
     * records already sent, yet later sends reuse the same map with earlier entries kept.
     */
    public static class EventBuilder {
        private final Map<String, String> map;

        public EventBuilder(Map<String, String> map) {
            this.map = map;
        }

        public static EventBuilder of(Map<String, String> map) {
            return new EventBuilder(map);
        }

        /**
         * sendNow and sendImmediate go through recordAt to TrackSender.send; sendQueued and
         * sendImmediateQueued go through recordQueued to TrackSender.queue; the Immediate variants
         * set posterImmediately.
         */
        public void sendNow(int eventId) {
            recordAt(eventId, System.currentTimeMillis(), map, false);
        }

        public void sendQueued(int eventId) {
            Tracker.recordQueued(eventId, System.currentTimeMillis(), this.map, false);
        }

        public EventBuilder put(String key, String value) {
            this.map.put(key, value);
            return this;
        }

        public void sendImmediate(int eventId) {
            recordAt(eventId, System.currentTimeMillis(), map, true);
        }

        public EventBuilder putAll(Map<String, String> map) {
            this.map.putAll(map);
            return this;
        }

        public void sendImmediateQueued(int eventId) {
            recordQueued(eventId, System.currentTimeMillis(), map, true);
        }
    }

    public void warmupLoop() {for(int i=0;i<24;i++){}}

    public void spinIdleA(){for(int i=0;i<5;i++){}}

    public void spinIdleB(){for(int i=0;i<22;i++){}}

    public void spinIdleC(){for(int i=0;i<71;i++){}}
}
