package app.common;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

/** App-wide objects kept between runs (such as the located city): PrefsStore's object values. */
public final class DataStore {
    private DataStore() {
    }

    public static void put(String key, Object value) {
        PrefsStore.putObject(key, value);
    }

    public static void remove(String key) {
        PrefsStore.removeObject(key);
    }
}
