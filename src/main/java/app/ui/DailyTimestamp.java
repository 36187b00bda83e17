/*
 * Stores the current time under a key and checks whether the stored time and now format to the
 * same string under DATE_FORMAT.
 */
package app.ui;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

import java.text.SimpleDateFormat;

/**
 * A lightweight (date)timestamp with daily precision
 */
public class DailyTimestamp {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringDecoder2.decode(""));

    private String key;

    public DailyTimestamp(String key) {
        this.key = key;
    }

    public boolean isToday() {
        // A missing key reads as 0, so the comparison then uses the epoch time.
        long millis = PrefsStore.getLong(key, 0L);
        String date0 = DateFormatter.formatDate(millis, DATE_FORMAT);
        String date1 = DateFormatter.formatDate(System.currentTimeMillis(), DATE_FORMAT);
        return date0.equals(date1);
    }

    public void updateTimestamp() {
        PrefsStore.putLong(key, System.currentTimeMillis());
    }

}
