package app.weather.main.module.feature.shared.helper.timing;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

/**
 * Counts whole periods (days, …) since its last reset; the start time is kept under its key,
 * and the first use starts the count.
 */
public class PeriodCounter {

    public enum Unit {
        DAY(24L * 60 * 60 * 1000);

        final long millis;

        Unit(long millis) {
            this.millis = millis;
        }
    }

    private final String key;
    private final Unit unit;

    public PeriodCounter(String key, Unit unit) {
        this.key = key;
        this.unit = unit;
    }

    public long elapsed() {
        long start = PrefsStore.getLong(key, -1L);
        if (start < 0) {
            reset();
            return 0;
        }
        return (System.currentTimeMillis() - start) / unit.millis;
    }

    public void reset() {
        PrefsStore.putLong(key, System.currentTimeMillis());
    }
}
